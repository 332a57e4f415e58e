/*
 * Exposes the REST endpoints under rest/jieKDY and hands each request to JieKDYService. tongyjkdy
 * invokes the record identified by id. onlineTest builds an unsaved JieKouGuanLi from query
 * parameters and runs it through the service. clone copies a record by id. Each endpoint catches
 * any exception, records it with LoggerBox.EXCEPTION_LOGGER and answers with RESTUtil's error
 * response instead of letting it propagate. Only the two GET endpoints add an
 * Access-Control-Allow-Origin header of * to the servlet response.
 */
package bap.plugins.interfaceuse.controller;

import bap.core.controller.BaseController;
import bap.core.logger.LoggerBox;
import bap.plugins.interfaceuse.domain.JieKouGuanLi;
import bap.plugins.interfaceuse.service.JieKDYService;
import bap.util.rest.RESTUtil;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("rest/jieKDY")
public class JieKDYRESTController extends BaseController {

	/**
	 * Spring injects this service, which does the actual call, online test and clone work for all
	 * three endpoints.
	 */
	@Autowired
	private JieKDYService jieKDYService;

	/**
	 * 调用指定接口
	 * @param id 调用的接口ID
	 * @param keBCSh 可变参数
	 */
	@GetMapping("{id}")
	public ResponseEntity<String> tongyjkdy(@PathVariable("id") String id, @RequestParam(value = "keBCSh", required = false) String keBCSh, HttpServletResponse response) {
		try {
			// The header is set before the service call, so it is already on the response if the
			// call throws and the catch branch replies.
			response.setHeader("Access-Control-Allow-Origin", "*");
			// keBCSh is optional, so the service receives null when the query string omits it.
			return RESTUtil.GET.ok(jieKDYService.tongyjkdy(id, keBCSh));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("发起对指定接口的调用出错", e);
			return RESTUtil.GET.error(e);
		}
	}
	
	/**
	 * 在线测试接口
	 * @param xieY 数据交换协议 【必须】
	 * @param qingQFSh 请求方法 【必须】
	 * @param jieKDZh 接口地址 【必须】
	 * @param qingQTCSh 请求头参数
	 * @param jieKDZhCSh 接口地址参数
	 * @param jieKCSh 接口参数
	 * @param keBCSh 可变参数
	 */
	@GetMapping("onlineTest")
	public ResponseEntity<String> onlineTest(  @RequestParam(value = "xieY", required = true) String xieY    //数据交换协议
											  ,@RequestParam(value = "qingQFSh", required = true) String qingQFSh     // 请求方法
											  ,@RequestParam(value = "jieKDZh", required = true) String jieKDZh 	   // 接口地址
											  ,@RequestParam(value = "qingQTCSh", required = false) String qingQTCSh      //请求头参数
											  ,@RequestParam(value = "jieKDZhCSh", required = false) String jieKDZhCSh    //接口地址参数
											  ,@RequestParam(value = "jieKCSh", required = false) String jieKCSh          //接口参数
											  ,@RequestParam(value = "keBCSh", required = false) String keBCSh, HttpServletResponse response) {  //接口可变参数
		try {
			response.setHeader("Access-Control-Allow-Origin", "*");
			// The entity exists only in memory for this test and nothing in this method saves it.
			// Optional parameters that are absent stay null on it.
			JieKouGuanLi jkgl = new JieKouGuanLi();
			jkgl.setXieY(xieY);
			jkgl.setQingQFSh(qingQFSh);
			jkgl.setJieKDZh(jieKDZh);
			jkgl.setQingQTCSh(qingQTCSh);
			jkgl.setJieKDZhCSh(jieKDZhCSh);
			jkgl.setJieKCSh(jieKCSh);
			// keBCSh is stored on the entity and is also passed to onlineTest as its own argument
			// below.
			jkgl.setKeBCSh(keBCSh);
			// toString turns the service result into text for RESTUtil.GET.ok. A null result would
			// throw here and be handled by the catch block.
			return RESTUtil.GET.ok(jieKDYService.onlineTest(jkgl, keBCSh).toString());
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("在线测试接口出错", e);
			return RESTUtil.GET.error(e);
		}
	}

	/**
	 * 克隆接口服务
	 */
	@PostMapping("clone")
	public ResponseEntity<String> clone(@RequestParam("id") String id) {
		try {
			// id is a required request parameter, so Spring rejects a POST without it before this
			// method runs.
			return RESTUtil.POST.ok(jieKDYService.clone(id));
		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("克隆接口时发生错误", e);
			return RESTUtil.POST.error(e);
		}
	}

}
