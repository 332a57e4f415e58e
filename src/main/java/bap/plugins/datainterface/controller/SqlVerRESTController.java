/*
 * REST endpoints for SqlVer records under rest/sqlver, each passing its work to SqlVerService and
 * turning the result or a boolean into a RESTUtil response. Beyond paged and single reads, create,
 * update and delete, it offers cloning one version by id, cloning a set of versions for a named
 * domain, and a fabu action keyed by id. Every handler catches any exception, records it through
 * LoggerBox and returns the RESTUtil error form for its verb, so failures never escape as uncaught
 * exceptions.
 */
package bap.plugins.datainterface.controller;

import bap.core.controller.BaseController;
import bap.core.formbean.Page;
import bap.core.logger.LoggerBox;
import bap.plugins.datainterface.domain.SqlVer;
import bap.plugins.datainterface.service.SqlVerService;
import bap.util.rest.RESTUtil;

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

/**  
 * @ClassName: SqlVerRESTController   
 */ 

@Controller
@RequestMapping("rest/sqlver")
public class SqlVerRESTController extends BaseController{

    @Autowired
    private SqlVerService sqlVerService;

    @GetMapping
    public ResponseEntity<String> get(Page page){
        try{
            return RESTUtil.GET.ok(sqlVerService.get2JSON(page));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("取得分页数据出错",e);
            return RESTUtil.GET.error(e);
        }
    }

    @GetMapping("{id}")
    public ResponseEntity<String> get(@PathVariable("id") String id){
        try{
            return RESTUtil.GET.ok(sqlVerService.get2JSON(id));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("取得单个实体数据出错",e);
            return RESTUtil.GET.error(e);
        }
    }
    /**
     * Returns whatever verClone produces for the given id as the body of a GET ok response.
     */
    @GetMapping("clone/{id}")
    public ResponseEntity<String> verClone(@PathVariable("id") String id){
        try{
            return RESTUtil.GET.ok(sqlVerService.verClone(id));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("克隆出错",e);
            return RESTUtil.GET.error(e);
        }
    }
    /**
     * domainName and domainId are required parameters, so Spring rejects a request missing either
     * before the service runs; the id list is optional and may arrive null. The boolean from
     * domainClone picks between an ok and an error response.
     */
    @PostMapping("domainClone")
    public ResponseEntity<String> domainClone(@RequestParam("domainName") String domainName,@RequestParam("domainId") String domainId,@RequestParam(value="id",required=false) String[] ck_ids) {
        try {
            if (sqlVerService.domainClone(domainName,domainId, ck_ids))
                return RESTUtil.DELETE.ok();
            else
                return RESTUtil.DELETE.error();
        } catch (Exception e) {
            LoggerBox.EXCEPTION_LOGGER.record("克隆操作出现错误", e);
            return RESTUtil.DELETE.error(e);
        }
    }
    
    /**
     * The SqlVer is built by data binding from request parameters, which under Spring's
     * model-attribute binding also include the {id} path variable.
     */
    @PutMapping("{id}")
    public ResponseEntity<String> put(SqlVer sqlVer){
        try{
            return RESTUtil.PUT.ok(sqlVerService.put2JSON(sqlVer));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("更新操作出现错误",e);
            return RESTUtil.PUT.error(e);
        }
    }

    @PostMapping
    public ResponseEntity<String> post(SqlVer sqlVer){
        try{
            return RESTUtil.POST.ok(sqlVerService.post2JSON(sqlVer));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("增加操作出现错误",e);
            return RESTUtil.POST.error(e);
        }
    }

    /**
     * Repeated id parameters form the array, and a false result from the service becomes an error
     * response.
     */
    @DeleteMapping
    public ResponseEntity<String> delete(@RequestParam(value="id",required=false) String[] ck_ids){
        try{
            if (sqlVerService.delete(ck_ids))
                return RESTUtil.DELETE.ok();
            else
                return RESTUtil.DELETE.error();
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("删除操作出现错误",e);
            return RESTUtil.DELETE.error(e);
        }
    }
    
    
  //发布按钮
    @PutMapping("fabu/{id}")
    public ResponseEntity<String> fabu(@PathVariable("id") String id){
        // The id comes from the path, and the service's return value is sent back as the body of a
        // PUT ok response.
        try{
            return RESTUtil.PUT.ok(sqlVerService.fabu(id));
        }catch(Exception e){
            LoggerBox.EXCEPTION_LOGGER.record("发布接口出现错误",e);
            return RESTUtil.PUT.error(e);
        }
    }

}
