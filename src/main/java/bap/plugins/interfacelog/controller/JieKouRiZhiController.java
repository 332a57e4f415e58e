/*
 * Serves the page views for interface log records under the jiekourizhi path: each GET handler
 * returns a view name made by joining jspPath with the page name, and only list puts anything into
 * the model.
 */
package bap.plugins.interfacelog.controller;

import bap.core.controller.BaseController;
import bap.core.ct.CTProcesser;

import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Title: JieKouRiZhiController<br>
 */
@Controller
@RequestMapping("jiekourizhi")
public class JieKouRiZhiController extends BaseController {

    // 路径
    private String jspPath = "log/jieKouRiZhi/";
    private String requestMapping = "jiekourizhi";

    @GetMapping("list")
    public String list(Map<String, Object> map) {
        // The list page receives the path prefix under the key rm; it holds the same text as the
        // class-level request mapping.
        map.put("rm", requestMapping);
        // Adds the HTML text produced by CTProcesser.generateRequestHtml under
        // requestAttributeHtml for the page to render.
        map.put("requestAttributeHtml", CTProcesser.generateRequestHtml());
        // For example, this yields log/jieKouRiZhi/list, which the view resolver maps to a page.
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
