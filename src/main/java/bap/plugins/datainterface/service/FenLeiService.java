/*
 * Serves create, read, update and delete for FenLei records through baseDao, with a JSON-string
 * variant of each read and write. The paged get turns the page's raw search condition into a
 * where-clause with bound parameters, counts the matches, and fetches one page only if there are
 * any, sorted by the request's order or by default on paiX. Each *2JSON method calls its plain
 * counterpart and serializes the object it returns.
 */
package bap.plugins.datainterface.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.datainterface.domain.FenLei;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *<p>
 * Description: [数据接口辅助分类表的Service类]
 *</p>
 *
 */
@Service
public class FenLeiService extends BaseService {

	//初始查询条件（尚未格式化的原始条件语句）
	private String initialWhereStr = "";//如  and t.name like '%赵%'
	//初始排序条件（尚未格式化的原始排序语句）
	private String initialOrderStr = "paiX";//默认按paiX排序
	
	/**
	 * <p>
	 * Description:[分页查询]
	 *</p>
	 *
	 * @param page
	 * @return
	 */
	@Transactional(readOnly = true)
	public Page get(Page page) {
		//处理查询条件
		WhereStatementWrapper statementWrapper = CTProcesser.parseWhere2Wrapper(page.searchCondition, initialWhereStr, new Object[0]);
		// The raw condition is overwritten in place with the parsed statement, whose placeholders
		// line up with params; both the count and the page query reuse them.
		page.searchCondition = statementWrapper.getStatement();
		Object[] params = statementWrapper.getParams();
		//count查询最大数据量
		page.total = baseDao.getCountByHql("select count(*) from FenLei"+page.searchCondition, params);
		// With zero matches the page query is skipped, so data and orderCondition stay as the
		// caller set them.
		if(page.total>0)
		{
			//处理排序条件
			page.orderCondition = CTProcesser.rewriteOrderStr(page.orderCondition, initialOrderStr);
			//查询
			page.data = baseDao.pageByHql("from FenLei"+page.searchCondition+page.orderCondition, page.page, page.pageSize, params);
		}
		return page;
	}
	@Transactional(readOnly = true)
	public String get2JSON(Page page) {
		return this.get(page).toJSONString();
	}
	
	@Transactional(readOnly = true)
	public FenLei get(String id){
		return baseDao.get(FenLei.class, id);
	}
	@Transactional(readOnly = true)
	public String get2JSON(String id) {
		return this.get(id).toJSONString();
	}
	
	@Transactional
	public FenLei put(FenLei fenLei){
		//更新
		FenLei updateFenLei = baseDao.load(FenLei.class, fenLei.getId());
		// Only name and paiX are copied onto the loaded row; any other field on the incoming
		// object is ignored and the stored values are kept.
		updateFenLei.setName(fenLei.getName());
		updateFenLei.setPaiX(fenLei.getPaiX());
		baseDao.update(updateFenLei);
		return updateFenLei;
	}
	@Transactional
	public String put2JSON(FenLei fenLei) {
		return this.put(fenLei).toJSONString();
	}
	
	@Transactional
	public FenLei post(FenLei fenLei){
		baseDao.save(fenLei);
		return fenLei;
	}
	@Transactional
	public String post2JSON(FenLei fenLei) {
		return this.post(fenLei).toJSONString();
	}
	
	@Transactional
	public boolean delete(String[] ck_ids) {
		// Returns true only when every id was deleted; for example, three ids with two rows
		// removed gives false.
		if(baseDao.delete(FenLei.class, ck_ids) == ck_ids.length) {
			return true;
		}
		return false;
	}
	
}
