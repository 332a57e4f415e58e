/*
 * Serves query results for data display under rest/dsjzs, and every endpoint sets
 * Access-Control-Allow-Origin to * so browser pages on any origin can read the JSON. Each handler
 * passes its request parameters unchanged to DsjzsService, wraps the returned value with RESTUtil,
 * and on any exception logs it and returns an error response. search_data runs the query named by
 * code with an optional tiaoj string; search_data_page and search_data_ym also pass page and
 * pageSize as raw strings; onlin_test posts sql, shujyid, tiaoj and template for a trial run.
 */
package bap.plugins.datainterface.controller;

import bap.core.controller.BaseController;
import bap.core.logger.LoggerBox;
import bap.plugins.datainterface.service.DsjzsService;
import bap.util.rest.RESTUtil;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 数据展示REST数据控制器
 */
@Controller
@RequestMapping("rest/dsjzs")
public class DsjzsRESTController extends BaseController {
	

	/**
	 * The only collaborator; this controller does no query work itself.
	 */
	@Autowired
	private DsjzsService dsjzsService;

	
	/**
	 * 获取查询到的数据
	 */
	@GetMapping("search_data")
	public ResponseEntity<String> search_data(@RequestParam(value="code",required=true)String code,
                                                 @RequestParam(value="tiaoj",required=false)String tiaoj,
												 HttpServletResponse response){
		try {
			// Set before the service call, so the header is already on the servlet response even
			// when selSql throws and the catch block builds the error.
			response.setHeader("Access-Control-Allow-Origin", "*");
			// code is required, so Spring rejects a request without it before this method runs;
			// tiaoj is passed through as null when absent.
			return RESTUtil.GET.ok(dsjzsService.selSql(code,tiaoj));

		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("取得数据出错", e);
			return RESTUtil.GET.error(e);
		}
	}


	/**
	 * Mapped to POST, so the sql and template text arrive as request parameters from a form body
	 * or query string; all except tiaoj are required.
	 */
	@PostMapping("onlin_test")
	public ResponseEntity<String> onlin_test(@RequestParam(value="sql",required=true)String sql,
											 @RequestParam(value="shujyid",required=true)String shujyid,
											 @RequestParam(value="tiaoj",required=false)String tiaoj,
											 @RequestParam(value="template",required=true)String template,
											 HttpServletResponse response){
		try {
			response.setHeader("Access-Control-Allow-Origin", "*");
			// The service takes shujyid first and sql second, which is not the order the
			// parameters are declared, so keep that order when changing either signature.
			return RESTUtil.POST.ok(dsjzsService.onlin_test(shujyid,sql,tiaoj,template));

		} catch (Exception e) {
			LoggerBox.EXCEPTION_LOGGER.record("模板新增页面sql与模板填充测试方法出错", e);
			return RESTUtil.POST.error(e);
		}
	}

	/**
	 * 分页数据接口
	 */

	@GetMapping("search_data_page")
	public ResponseEntity<String> search_dataPage(@RequestParam(value="code",required=true)String code,
										@RequestParam(value="tiaoj",required=false)String tiaoj,
										@RequestParam(value="page",required=false)String page,
										@RequestParam(value="pageSize",required=false)String pageSize,
										HttpServletResponse response){
			try {
		response.setHeader("Access-Control-Allow-Origin", "*");
		// page and pageSize arrive as strings and are null when omitted; any parsing or defaulting
		// is left to the service.
		return RESTUtil.GET.ok(dsjzsService.search_dataPage(code,tiaoj,page,pageSize));

	} catch (Exception e) {
		LoggerBox.EXCEPTION_LOGGER.record("取得数据出错", e);
		return RESTUtil.GET.error(e);
	}
	}


    /**
     * 按页码取数据的接口
     */

    @GetMapping("search_data_ym")
    public ResponseEntity<String> search_dataYm(@RequestParam(value="code",required=true)String code,
                                                 @RequestParam(value="tiaoj",required=false)String tiaoj,
                                                 @RequestParam(value="page",required=false)String page,
                                                 @RequestParam(value="pageSize",required=false)String pageSize,
                                                 HttpServletResponse response){
        try {
            response.setHeader("Access-Control-Allow-Origin", "*");
            // Takes the same parameters as search_data_page; the two endpoints differ only in
            // which service method they call.
            return RESTUtil.GET.ok(dsjzsService.search_dataYm(code,tiaoj,page,pageSize));

        } catch (Exception e) {
            LoggerBox.EXCEPTION_LOGGER.record("取得数据出错", e);
            return RESTUtil.GET.error(e);
        }
    }


}
