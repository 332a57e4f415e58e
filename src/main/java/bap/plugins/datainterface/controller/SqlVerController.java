/*
 * Serves the JSP pages under dsj/sqlVer/: each handler fills the Spring model map with dropdown
 * data read through the inherited baseDao and returns a view name. list also exposes the mapping
 * prefix and generated request-attribute HTML; add and update load the same three lists.
 */
package bap.plugins.datainterface.controller;

import bap.core.controller.BaseController;
import bap.core.ct.CTProcesser;

import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("sqlver")
public class SqlVerController extends BaseController{

    /**
     * View names are built by appending the page name to this prefix, e.g. list becomes
     * dsj/sqlVer/list.
     */
    private String jspPath = "dsj/sqlVer/";                       // jsp路径
    private String requestMapping = "sqlver";         // requestMapping

    @GetMapping("list")
    public String list(Map<String,Object> map){
        // The version-backed configuration list uses an inner join, which keeps only SQL
        // configurations that have at least one row in dsj_p_sqlver. Distinct then collapses a
        // configuration with several versions, say three, into a single entry.
        map.put("rm",requestMapping);
        //添加请求属性html
        map.put("requestAttributeHtml", CTProcesser.generateRequestHtml());

        //已有版本的sql配置名称下拉
        map.put("yuanShPZhList",baseDao.findBySql2Map("select distinct t.id,t.sqlname from dsj_p_sqlpzh t\n" +
                "inner join dsj_p_sqlver v on t.id=v.yuanshpzh",new Object[]{}));

        //添加数据源下拉菜单
        map.put("shijylist",baseDao.findByHql("from ShuJuYuan",new Object[]{}));
        //添加分类下拉菜单
        map.put("fenllist",baseDao.findByHql("from FenLei",new Object[]{}));
        return jspPath + "list";
    }

    /**
     * Returns the detail view without adding anything to the model.
     */
    @GetMapping("detail/{id}")
    public String detail(Map<String,Object> map,@PathVariable("id") String id){
        return jspPath + "detail";
    }

    @GetMapping("update/{id}")
    public String update(Map<String,Object> map,@PathVariable("id") String id){
        //添加sql配置名称下拉
        map.put("sqlPZhList",baseDao.findByHql("from SqlPZh",new Object[]{}));
        //添加数据源下拉菜单
        map.put("shijylist",baseDao.findByHql("from ShuJuYuan",new Object[]{}));
        //添加分类下拉菜单
        map.put("fenllist",baseDao.findByHql("from FenLei",new Object[]{}));
        return jspPath + "update";
    }

    /**
     * Loads the same three dropdown lists as update before returning the add view.
     */
    @GetMapping("add")
    public String add(Map<String,Object> map,@RequestParam(value="id",required=false) String id){
        //添加sql配置名称下拉
        map.put("sqlPZhList",baseDao.findByHql("from SqlPZh",new Object[]{}));
        //添加数据源下拉菜单
        map.put("shijylist",baseDao.findByHql("from ShuJuYuan",new Object[]{}));
        //添加分类下拉菜单
        map.put("fenllist",baseDao.findByHql("from FenLei",new Object[]{}));
        return jspPath + "add";
    }

}
