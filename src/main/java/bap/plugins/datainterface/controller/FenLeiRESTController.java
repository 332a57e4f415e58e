/*
 * Exposes FenLei records as JSON under rest/fenlei through five handlers: a paged GET, a GET by
 * id, PUT, POST and DELETE. Each handler delegates to FenLeiService and wraps the outcome with
 * RESTUtil. Exceptions are logged through LoggerBox and answered with an error response. put and
 * post hand the bound FenLei to the service without checking any field first.
 */
package bap.plugins.datainterface.controller;

import bap.core.controller.BaseController;
import bap.core.formbean.Page;
import bap.core.logger.LoggerBox;
import bap.plugins.datainterface.domain.FenLei;
import bap.plugins.datainterface.service.FenLeiService;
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
 * 数据表根目录(与系统表分开保存)REST数据控制器
 */
@Controller
@RequestMapping("rest/fenlei")
public class FenLeiRESTController extends BaseController {
	
	/**
	 * Injected by Spring; it is the only source of data for every handler.
	 */
	@Autowired
	private FenLeiService fenLeiService;

	/**
	 * 获得指定页的数据,直接返回json格式数据
	 */
	@GetMapping
	public ResponseEntity<String> get(Page page){
		try {
			// The service builds the JSON for the requested page, and the controller only wraps
			// it.
			return RESTUtil.GET.ok(fenLeiService
					.get2JSON(page));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("取得分页数据出错", e);
			return RESTUtil.GET.error(e);
		}
	}
	
	/**
	 * 根据ID获得单个实体数据,返回json数据
	 */
	@GetMapping("{id}")
	public ResponseEntity<String> get(@PathVariable("id") String id){
		try {
			return RESTUtil.GET.ok(fenLeiService
					.get2JSON(id));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("取得单个实体数据出错", e);
			return RESTUtil.GET.error(e);
		}
	}
	
	
	/**
	 * 更新
	 */
	@PutMapping("{id}")
	public ResponseEntity<String> put(FenLei fenLei){
		try {		
			// The {id} path segment is not read here; the record is identified by the fields
			// Spring binds into fenLei.
			return RESTUtil.PUT.ok(fenLeiService.
					put2JSON(fenLei));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("更新操作出现错误", e);
			return RESTUtil.PUT.error(e);
		}
	}
	
	/**
	 * 增加
	 */
	@PostMapping
	public ResponseEntity<String> post(FenLei fenLei){
		try {			
			return RESTUtil.POST.ok(fenLeiService
					.post2JSON(fenLei));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("增加操作出现错误", e);
			return RESTUtil.POST.error(e);
		}
	}
	
	/**
	 * 删除
	 */
	@DeleteMapping
	public ResponseEntity<String> delete(
			@RequestParam(value="id",required=false)String[] ck_ids){
		try {
			// ck_ids is null when no id parameter is given. A false return from the service yields
			// an error response without an exception.
			if(fenLeiService
					.delete(ck_ids)){
				return RESTUtil.DELETE.ok();
			}else{
				return RESTUtil.DELETE.error();
			}
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("删除操作出现错误", e);
			return RESTUtil.DELETE.error(e);
		}
	}
	


	
}
