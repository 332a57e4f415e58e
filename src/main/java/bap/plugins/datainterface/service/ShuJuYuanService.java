/*
 * Handles ShuJuYuan records, which carry type, driver, urlstr, username and userpassword fields:
 * paged listing, lookup by id, update, insert and bulk delete through baseDao, each also offered
 * as a JSON string. The paged get parses the search condition into bound parameters, counts the
 * rows, and fetches the page only when rows exist, with no default ordering. Updates copy the
 * connection fields onto the stored row and then call the two no-argument setters before the
 * update is issued.
 */
package bap.plugins.datainterface.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.datainterface.domain.ShuJuYuan;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *<p>
 * Description: [数据源的Service类]
 *</p>
 *
 */
@Service
public class ShuJuYuanService extends BaseService {

	//初始查询条件（尚未格式化的原始条件语句）
	private String initialWhereStr = "";//如  and t.name like '%赵%'
	//初始排序条件（尚未格式化的原始排序语句）
	private String initialOrderStr = "";
	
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
		page.searchCondition = statementWrapper.getStatement();
		Object[] params = statementWrapper.getParams();
		//count查询最大数据量
		page.total = baseDao.getCountByHql("select count(*) from ShuJuYuan"+page.searchCondition, params);
		// A zero count skips the page query and leaves data and orderCondition as they came in.
		if(page.total>0)
		{
			//处理排序条件
			page.orderCondition = CTProcesser.rewriteOrderStr(page.orderCondition, initialOrderStr);
			//查询
			page.data = baseDao.pageByHql("from ShuJuYuan"+page.searchCondition+page.orderCondition, page.page, page.pageSize, params);
		}
		return page;
	}
	@Transactional(readOnly = true)
	public String get2JSON(Page page) {
		return this.get(page).toJSONString();
	}
	
	@Transactional(readOnly = true)
	public ShuJuYuan get(String id){
		return baseDao.get(ShuJuYuan.class, id);
	}
	@Transactional(readOnly = true)
	public String get2JSON(String id) {
		return this.get(id).toJSONString();
	}
	
	@Transactional
	public ShuJuYuan put(ShuJuYuan shuJuYuan){
		//更新
		ShuJuYuan updateShuJuYuan = baseDao.load(ShuJuYuan.class, shuJuYuan.getId());
		// The stored row is loaded by the incoming id, then the six listed fields are overwritten
		// from the request; fields not listed keep their stored values.
		updateShuJuYuan.setName(shuJuYuan.getName());
		updateShuJuYuan.setType(shuJuYuan.getType());
		updateShuJuYuan.setDriver(shuJuYuan.getDriver());
		updateShuJuYuan.setUrlstr(shuJuYuan.getUrlstr());
		updateShuJuYuan.setUsername(shuJuYuan.getUsername());
		updateShuJuYuan.setUserpassword(shuJuYuan.getUserpassword());
		// setXiuGR and setXiuGShJ take no arguments, so whatever they set comes from the entity
		// itself rather than from the request.
		updateShuJuYuan.setXiuGR();
		updateShuJuYuan.setXiuGShJ();
		baseDao.update(updateShuJuYuan);
		return updateShuJuYuan;
	}
	@Transactional
	public String put2JSON(ShuJuYuan shuJuYuan) {
		return this.put(shuJuYuan).toJSONString();
	}
	
	@Transactional
	public ShuJuYuan post(ShuJuYuan shuJuYuan){
		// The object is saved exactly as received, with no fields filtered or defaulted.
		baseDao.save(shuJuYuan);
		return shuJuYuan;
	}
	@Transactional
	public String post2JSON(ShuJuYuan shuJuYuan) {
		return this.post(shuJuYuan).toJSONString();
	}
	
	@Transactional
	public boolean delete(String[] ck_ids) {
		// Returns true only when the number of deleted rows equals the number of ids given.
		if(baseDao.delete(ShuJuYuan.class, ck_ids) == ck_ids.length) {
			return true;
		}
		return false;
	}
	
}
