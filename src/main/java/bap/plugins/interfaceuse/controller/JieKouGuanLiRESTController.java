/*
 * Provides REST create, read, update and delete endpoints under rest/jiekouguanli for
 * JieKouGuanLi. Each one delegates to JieKouGuanLiService and wraps the result with the RESTUtil
 * helper that matches its HTTP method. The two GET handlers return the service's JSON for a page
 * or for one id. PUT and POST pass an entity that Spring binds from request parameters, and DELETE
 * passes an array of ids. Every handler catches any exception, logs it through
 * LoggerBox.EXCEPTION_LOGGER and returns RESTUtil's error response.
 */
package bap.plugins.interfaceuse.controller;

import bap.core.controller.BaseController;
import bap.core.formbean.Page;
import bap.core.logger.LoggerBox;
import bap.plugins.interfaceuse.domain.JieKouGuanLi;
import bap.plugins.interfaceuse.service.JieKouGuanLiService;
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

@Controller
@RequestMapping("rest/jiekouguanli")
public class JieKouGuanLiRESTController extends BaseController {

	@Autowired
	private JieKouGuanLiService jieKouGuanLiService;

	/**
	 * 返回实体分页列表
	 */
	@GetMapping
	public ResponseEntity<String> get(Page page) {
		try {
			// Page has no annotation, so Spring fills it from the query parameters before the
			// service renders one page of JSON.
			return RESTUtil.GET.ok(jieKouGuanLiService.get2JSON(page));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("取得分页数据出错", e);
			return RESTUtil.GET.error(e);
		}
	}

	/**
	 * 返回实体的属性
	 */
	@GetMapping("{id}")
	public ResponseEntity<String> get(@PathVariable("id") String id) {
		try {
			return RESTUtil.GET.ok(jieKouGuanLiService.get2JSON(id));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("取得单个实体数据出错", e);
			return RESTUtil.GET.error(e);
		}
	}

	/**
	 * 更新实体
	 */
	@PutMapping("{id}")
	public ResponseEntity<String> put(JieKouGuanLi jieKouGuanLi) {
		try {
			// The entity carries no @RequestBody, so Spring fills it from request parameters or
			// form fields rather than from a JSON body.
			return RESTUtil.PUT.ok(jieKouGuanLiService.put2JSON(jieKouGuanLi));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("更新操作出现错误", e);
			return RESTUtil.PUT.error(e);
		}
	}


	/**
	 * 新增实体
	 */
	@PostMapping
	public ResponseEntity<String> post(JieKouGuanLi jieKouGuanLi) {
		try {
			return RESTUtil.POST.ok(jieKouGuanLiService.post2JSON(jieKouGuanLi));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("增加操作出现错误", e);
			return RESTUtil.POST.error(e);
		}
	}

	/**
	 * 删除操作
	 */
	@DeleteMapping
	public ResponseEntity<String> delete(@RequestParam(value = "id", required = false) String[] ck_ids) {
		// id is optional, so ck_ids is null when no id is sent and is handed to the service
		// unchanged. Repeated id parameters each add one element to the array.
		try {
			// There are two failure paths here. A false result returns DELETE.error() without
			// logging anything, while a thrown exception is logged first and then returns
			// error(e).
			if (jieKouGuanLiService.delete(ck_ids)) {
				return RESTUtil.DELETE.ok();
			} else {
				return RESTUtil.DELETE.error();
			}
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("删除操作出现错误", e);
			return RESTUtil.DELETE.error(e);
		}
	}

}
