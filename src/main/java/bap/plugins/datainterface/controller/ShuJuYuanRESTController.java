/*
 * Exposes create, read, update and delete over HTTP for ShuJuYuan entities, plus a connection
 * check. Each handler passes its work to ShuJuYuanService and wraps the returned JSON text with
 * the matching RESTUtil helper. On any exception it logs through LoggerBox and answers with that
 * helper's error form instead of rethrowing. testConnection skips the service and opens a JDBC
 * connection straight from the submitted driver, URL and credentials.
 */
package bap.plugins.datainterface.controller;

import bap.core.controller.BaseController;
import bap.core.formbean.Page;
import bap.core.logger.LoggerBox;
import bap.plugins.datainterface.domain.ShuJuYuan;
import bap.plugins.datainterface.jdbc.ConnectionDB;
import bap.plugins.datainterface.service.ShuJuYuanService;
import bap.util.rest.RESTUtil;

import java.sql.Connection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("rest/shujuyuan")
public class ShuJuYuanRESTController extends BaseController{

    @Autowired
    private ShuJuYuanService shuJuYuanService;

    /**
     * Page is bound from request parameters, and the service turns the requested page into JSON
     * text.
     */
    @GetMapping
    public ResponseEntity<String> get(Page page){
        try{
            return RESTUtil.GET.ok(shuJuYuanService.get2JSON(page));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("取得分页数据出错",e);
            return RESTUtil.GET.error(e);
        }
    }

    @GetMapping("{id}")
    public ResponseEntity<String> get(@PathVariable("id") String id){
        try{
            return RESTUtil.GET.ok(shuJuYuanService.get2JSON(id));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("取得单个实体数据出错",e);
            return RESTUtil.GET.error(e);
        }
    }

    /**
     * The entity is filled by Spring data binding from request parameters; the {id} segment is not
     * a method argument, though Spring's model-attribute binding also reads URI template
     * variables.
     */
    @PutMapping("{id}")
    public ResponseEntity<String> put(ShuJuYuan shuJuYuan){
        try{
            return RESTUtil.PUT.ok(shuJuYuanService.put2JSON(shuJuYuan));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("更新操作出现错误",e);
            return RESTUtil.PUT.error(e);
        }
    }

    @PostMapping
    public ResponseEntity<String> post(ShuJuYuan shuJuYuan){
        try{
            return RESTUtil.POST.ok(shuJuYuanService.post2JSON(shuJuYuan));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("增加操作出现错误",e);
            return RESTUtil.POST.error(e);
        }
    }

    /**
     * Repeated id parameters collect into the array, e.g. ?id=a&id=b gives [a, b]; with no id
     * parameter the array is null and is passed to the service as is. A false result from delete
     * becomes a DELETE error response even though nothing was thrown.
     */
    @DeleteMapping
    public ResponseEntity<String> delete(@RequestParam(value="id",required=false) String[] ck_ids){
        try{
        	if (shuJuYuanService.delete(ck_ids))
        		return RESTUtil.DELETE.ok();
        	else
        		return RESTUtil.DELETE.error();
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("删除操作出现错误",e);
            return RESTUtil.DELETE.error(e);
        }
    }
    
    //jdbc测试连接接口
    @PostMapping("testConnection")
    public ResponseEntity<String> testConnection(ShuJuYuan shuJuYuan){
        try{
        	// A non-null connection counts as success. Both branches call closeAll before
        	// answering, and both answer with a normal POST ok whose result field is ok or no, so
        	// a failed check becomes an error response only when an exception is thrown.
        	ConnectionDB connectionDB = new ConnectionDB();
        	Connection connection = connectionDB.getConnection(shuJuYuan.getDriver(), shuJuYuan.getUrlstr(), shuJuYuan.getUsername(), shuJuYuan.getUserpassword());
        	if(connection != null){
        		connectionDB.closeAll();
        		return RESTUtil.POST.ok("{\"result\":\"ok\"}");
        		
        	}else{
        		connectionDB.closeAll();
        		return RESTUtil.POST.ok("{\"result\":\"no\"}");
        	}
        	
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("增加操作出现错误",e);
            return RESTUtil.POST.error(e);
        }
    }
    
}
