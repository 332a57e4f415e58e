/*
 * Exposes DomainVer records as JSON under rest/domainver: a paged GET, a GET by id, PUT, POST and
 * DELETE. Each handler delegates to DomainVerService and wraps the outcome with RESTUtil. Any
 * exception is logged through LoggerBox and answered with an error response instead of
 * propagating. PUT and POST first reject a DomainVer whose banBid reference is missing or has an
 * empty id.
 */
package bap.plugins.datainterface.controller;

import bap.core.controller.BaseController;
import bap.core.formbean.Page;
import bap.core.logger.LoggerBox;
import bap.plugins.datainterface.domain.DomainVer;
import bap.plugins.datainterface.service.DomainVerService;
import bap.util.StringUtil;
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
 * 版本REST数据控制器
 */
@Controller
@RequestMapping("rest/domainver")
public class DomainVerRESTController extends BaseController {
	
	/**
	 * Injected by Spring; every handler reads and writes through this service.
	 */
	@Autowired
	private DomainVerService domainVerService;

	/**
	 * 获得指定页的数据,直接返回json格式数据
	 */
	@GetMapping
	public ResponseEntity<String> get(Page page){
		try {
			// Spring binds Page from request parameters, and the service returns that page already
			// serialised to a JSON string.
			return RESTUtil.GET.ok(domainVerService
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
			return RESTUtil.GET.ok(domainVerService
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
	public ResponseEntity<String> put(DomainVer domainVer){
		// The {id} path segment only routes the request; the record to update is identified by the
		// fields Spring binds into domainVer.
		try {
			// A version reference is required: a null banBid, or one whose id StringUtil.isEmpty
			// reports as empty, returns the "版本不能为空" error and the service is never called.
			if(domainVer.getBanBid()==null 
					|| StringUtil.isEmpty(
							domainVer
							.getBanBid()
							.getId())){
				return RESTUtil.PUT.error("版本不能为空");
			}			
			return RESTUtil.PUT.ok(domainVerService.
					put2JSON(domainVer));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("更新操作出现错误", e);
			return RESTUtil.PUT.error(e);
		}
	}
	
	/**
	 * 增加
	 */
	@PostMapping
	public ResponseEntity<String> post(DomainVer domainVer){
		try {
			// Same banBid check as put, so no DomainVer is created without a version reference.
			if(domainVer.getBanBid()==null 
					|| StringUtil.isEmpty(
							domainVer
							.getBanBid()
							.getId())){
				return RESTUtil.PUT.error("版本不能为空");
			}			
			return RESTUtil.POST.ok(domainVerService
					.post2JSON(domainVer));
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
		// ck_ids is optional and is null when no id parameter is sent; ?id=a&id=b binds to
		// {"a","b"}. A false result from the service becomes an error response without any
		// exception.
		try {
			if(domainVerService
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
