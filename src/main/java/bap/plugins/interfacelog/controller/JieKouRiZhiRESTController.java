/*
 * Exposes interface log records as JSON under rest/jiekourizhi: GET with a Page returns one page
 * of results, GET with an id returns one record, PUT updates, POST creates and DELETE removes
 * records by id. Each handler forwards to JieKouRiZhiService and wraps the resulting JSON string
 * with the matching RESTUtil helper. On any exception it records the error with
 * LoggerBox.EXCEPTION_LOGGER, then returns that helper's error response.
 */
package bap.plugins.interfacelog.controller;

import bap.core.controller.BaseController;
import bap.core.formbean.Page;
import bap.core.logger.LoggerBox;
import bap.plugins.interfacelog.domain.JieKouRiZhi;
import bap.plugins.interfacelog.service.JieKouRiZhiService;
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
 * Title: JieKouRiZhiRESTController<br>
 */
@Controller
@RequestMapping("rest/jiekourizhi")
public class JieKouRiZhiRESTController extends BaseController {

    /**
     * The service methods run in Spring transactions, so each call here is a single unit of work.
     */
    @Autowired
    private JieKouRiZhiService jieKouRiZhiService;

    /**
     * 分页查询JSON数据
     * @param page
     * @return
     */
    @GetMapping
    public ResponseEntity<String> get(Page page) {
        // Page is bound from the request parameters; the service rewrites its conditions and fills
        // in total and data before it is serialised.
        try {
            return RESTUtil.GET.ok(jieKouRiZhiService.get2JSON(page));
        } catch (Exception e) {
            LoggerBox.EXCEPTION_LOGGER.record("取得分页数据出错", e);
            return RESTUtil.GET.error(e);
        }
    }

    /**
     * 获取单个实体数据
     * @param id
     * @return
     */
    @GetMapping("{id}")
    public ResponseEntity<String> get(@PathVariable("id") String id) {
        try {
            // The id comes from the path segment and goes straight to the read-only lookup.
            return RESTUtil.GET.ok(jieKouRiZhiService.get2JSON(id));
        } catch (Exception e) {
            LoggerBox.EXCEPTION_LOGGER.record("取得单个实体数据出错", e);
            return RESTUtil.GET.error(e);
        }
    }

    /**
     * 更新
     * @param jieKouRiZhi
     * @return
     */
    @PutMapping("{id}")
    public ResponseEntity<String> put(JieKouRiZhi jieKouRiZhi) {
        // The {id} path segment is not bound here; the service takes the id from the form-bound
        // entity and loads the stored record with it.
        try {
            return RESTUtil.PUT.ok(jieKouRiZhiService.put2JSON(jieKouRiZhi));
        } catch (Exception e) {
            LoggerBox.EXCEPTION_LOGGER.record("更新操作出现错误", e);
            return RESTUtil.PUT.error(e);
        }
    }

    /**
     * 增加
     * @param jieKouRiZhi
     * @return
     */
    @PostMapping
    public ResponseEntity<String> post(JieKouRiZhi jieKouRiZhi) {
        try {
            // The bound entity is saved as it is, including the creator and modifier stamps set
            // when binding constructed it.
            return RESTUtil.POST.ok(jieKouRiZhiService.post2JSON(jieKouRiZhi));
        } catch (Exception e) {
            LoggerBox.EXCEPTION_LOGGER.record("增加操作出现错误", e);
            return RESTUtil.POST.error(e);
        }
    }

    /**
     * 删除
     * @param ck_ids
     * @return
     */
    @DeleteMapping
    public ResponseEntity<String> delete(@RequestParam(value = "id", required = false) String[] ck_ids) {
        try {
            // Succeeds only when the service reports that every given id was deleted; a partial
            // delete falls through to the plain error response rather than the exception branch.
            if (jieKouRiZhiService.delete(ck_ids)) {
                return RESTUtil.DELETE.ok();
            }
            return RESTUtil.DELETE.error();
        } catch (Exception e) {
            LoggerBox.EXCEPTION_LOGGER.record("删除操作出现错误", e);
            return RESTUtil.DELETE.error(e);
        }
    }
}
