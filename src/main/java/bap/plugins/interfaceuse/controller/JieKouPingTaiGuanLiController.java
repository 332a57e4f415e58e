/*
 * Serves the JSP pages for managing JieKouPingTaiGuanLi records under jiekoupingtaiguanli. Each
 * handler returns jspPath followed by the page name, for example /jieKouPingTaiGuanLi/update. Only
 * list puts data into the model: rm, the prefix its ajax requests use, and the HTML produced by
 * CTProcesser.generateRequestHtml.
 */
package bap.plugins.interfaceuse.controller;

import bap.core.controller.BaseController;
import bap.core.ct.CTProcesser;

import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("jiekoupingtaiguanli")
public class JieKouPingTaiGuanLiController extends BaseController {

	private String jspPath = "/jieKouPingTaiGuanLi/";// JSP前缀
	private String requestMapping = "jiekoupingtaiguanli";// list.jsp页面ajax请求URL

	@GetMapping("list")
	public String list(Map<String, Object> map) {
		map.put("rm", requestMapping);
		map.put("requestAttributeHtml", CTProcesser.generateRequestHtml());
		return jspPath + "list";
	}

	@GetMapping("detail/{id}")
	public String detail(Map<String, Object> map, @PathVariable("id") String id) {
		return jspPath + "detail";
	}

	@GetMapping("update/{id}")
	public String update(Map<String, Object> map, @PathVariable("id") String id) {
		return jspPath + "update";
	}

	@GetMapping("add")
	public String add(Map<String, Object> map, @RequestParam(value = "id", required = false) String id) {
		return jspPath + "add";
	}

}
