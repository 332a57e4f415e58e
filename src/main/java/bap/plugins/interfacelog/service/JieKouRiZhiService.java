/*
 * Reads and writes JieKouRiZhi records through the inherited baseDao, with each public method in a
 * Spring transaction that is read-only for queries. Paging turns the Page's search condition into
 * an HQL where clause, counts the matches, and loads a page only when the count is positive. The
 * 2JSON variants serialise each result for the REST controller.
 */
package bap.plugins.interfacelog.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.interfacelog.domain.JieKouRiZhi;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Title: JieKouRiZhiService<br>
 */
@Service
public class JieKouRiZhiService extends BaseService {

    // 初始化条件
    private String initialWhereStr = "";
    private String initialOrderStr = "";

    @Transactional(readOnly = true)
    public Page get(Page page) {
        // Converts the client's search condition into a statement and positional parameters. The
        // statement replaces page.searchCondition, so both HQL queries below append the same text
        // with the same params.
        WhereStatementWrapper statementWrapper = CTProcesser.parseWhere2Wrapper(page.searchCondition, initialWhereStr, new Object[0]);
        page.searchCondition = statementWrapper.getStatement();
        Object[] params = statementWrapper.getParams();
        page.total = baseDao.getCountByHql("select count(*) from JieKouRiZhi" + page.searchCondition, params);
        // When nothing matches, the page query is skipped and page.data is left as it was.
        if (page.total > 0) {
            page.orderCondition = CTProcesser.rewriteOrderStr(page.orderCondition, initialOrderStr);
            page.data = baseDao.pageByHql("from JieKouRiZhi" + page.searchCondition + page.orderCondition, page.page, page.pageSize, params);
        }
        return page;
    }

    @Transactional(readOnly = true)
    public String get2JSON(Page page) {
        return get(page).toJSONString();
    }

    @Transactional(readOnly = true)
    public JieKouRiZhi get(String id) {
        return baseDao.get(JieKouRiZhi.class, id);
    }

    @Transactional(readOnly = true)
    public String get2JSON(String id) {
        return get(id).toJSONString();
    }

    @Transactional
    public JieKouRiZhi put(JieKouRiZhi jieKouRiZhi) {
        // The stored record is loaded by the bound id. Only the fields copied below change, so the
        // creator fields keep their stored values while the modifier fields are stamped again.
        JieKouRiZhi updateJieKouRiZhi = baseDao.load(JieKouRiZhi.class, jieKouRiZhi.getId());
        updateJieKouRiZhi.setFaQFip(jieKouRiZhi.getFaQFip());
        updateJieKouRiZhi.setJieKMCh(jieKouRiZhi.getJieKMCh());
        updateJieKouRiZhi.setQingQLJ(jieKouRiZhi.getQingQLJ());
        updateJieKouRiZhi.setQingQCSh(jieKouRiZhi.getQingQCSh());
        updateJieKouRiZhi.setQingQJG(jieKouRiZhi.getQingQJG());
        updateJieKouRiZhi.setJieKSShLMCh(jieKouRiZhi.getJieKSShLMCh());
        updateJieKouRiZhi.setLeiZhJ(jieKouRiZhi.getLeiZhJ());
        updateJieKouRiZhi.setBeizhu(jieKouRiZhi.getBeizhu());
        updateJieKouRiZhi.setXiuGR();
        updateJieKouRiZhi.setXiuGShJ();
        baseDao.update(updateJieKouRiZhi);
        return updateJieKouRiZhi;
    }

    @Transactional
    public String put2JSON(JieKouRiZhi jieKouRiZhi) {
        return put(jieKouRiZhi).toJSONString();
    }

    @Transactional
    public JieKouRiZhi post(JieKouRiZhi jieKouRiZhi) {
        baseDao.save(jieKouRiZhi);
        return jieKouRiZhi;
    }

    @Transactional
    public String post2JSON(JieKouRiZhi jieKouRiZhi) {
        return post(jieKouRiZhi).toJSONString();
    }

    @Transactional
    public boolean delete(String[] ck_ids) {
        // True only if the returned count equals the number of ids given; for example, 3 ids where
        // one no longer exists gives 2, and so false.
        if (baseDao.delete(JieKouRiZhi.class, ck_ids) == ck_ids.length) {
            return true;
        }
        return false;
    }
}
