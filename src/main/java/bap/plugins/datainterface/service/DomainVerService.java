/*
 * Pages, looks up, creates, updates and deletes DomainVer records through the shared baseDao, and
 * offers JSON variants that serialize the same results. Creating or updating a record also keeps
 * the in-use flag of its linked SqlVer in step. A version gains the flag when a record links to
 * it. It loses the flag when its last linking record moves to another version or clears the link.
 */
package bap.plugins.datainterface.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.datainterface.domain.DomainVer;
import bap.plugins.datainterface.domain.SqlVer;
import bap.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DomainVerService  extends BaseService {
	private String initialWhereStr = "";
	private String initialOrderStr = "";

	@Transactional(readOnly = true)
	public Page get(Page page) {
		WhereStatementWrapper statementWrapper = CTProcesser.parseWhere2Wrapper(page.searchCondition,
				initialWhereStr, new Object[] {});
		page.searchCondition = statementWrapper.getStatement();
		Object[] params = statementWrapper.getParams();
		// This order goes to rewriteOrderStr together with the caller's order. It is used only
		// when the count is above zero, so an empty result leaves orderCondition and data as they
		// came in.
		initialOrderStr = " domainid desc,banBid desc";
		page.total = baseDao.getCountByHql("select count(*) from DomainVer" + page.searchCondition, params);
		if (page.total > 0) {
			page.orderCondition = CTProcesser.rewriteOrderStr(page.orderCondition, initialOrderStr);
			page.data = baseDao.pageByHql("from DomainVer" + page.searchCondition + page.orderCondition, page.page,
					page.pageSize, params);
		}
		return page;
	}

	@Transactional(readOnly = true)
	public String get2JSON(Page page) {
		return get(page).toJSONString();
	}

	@Transactional(readOnly = true)
	public DomainVer get(String id) {
		return baseDao.get(DomainVer.class, id);
	}

	@Transactional(readOnly = true)
	public String get2JSON(String id) {
		return get(id).toJSONString();
	}

	@Transactional
	public DomainVer put(DomainVer domainVer) {
		// Loads the stored record and copies only the domain id, XiTMCh and, further down, the
		// version link onto it. Any other fields the caller sends are ignored.
		DomainVer updateDomainVer = baseDao.get(DomainVer.class, String.valueOf(domainVer.getId()));
		updateDomainVer.setDomainid(domainVer.getDomainid());
		updateDomainVer.setXiTMCh(domainVer.getXiTMCh());
		
		
		// An empty id clears the link, releasing the old version if this record was its last user.
		// Getting the id assumes the incoming BanBid object itself is never null.
		String newsqlid=domainVer.getBanBid().getId();
		if(StringUtil.isEmpty(newsqlid)) {
			String oldsqlid=updateDomainVer.getBanBid() == null ? null : updateDomainVer.getBanBid().getId();
			// The count runs before the update, so this record still holds the old id, and one row
			// means no other record uses it. If two records point at version A, the query returns
			// two rows and A stays flagged.
			if(oldsqlid != null && baseDao.findBySql2Map("select 1 from dsj_p_domainver t where t.banbid=?",new Object[] {oldsqlid}).size()==1)
				setShiYZhT(oldsqlid,false);
			updateDomainVer.setBanBid(null);
		} else {
			String oldsqlid=updateDomainVer.getBanBid() == null ? null : updateDomainVer.getBanBid().getId();
			// When the id matches the stored one, nothing changes and neither flag is touched.
			if(!newsqlid.equals(oldsqlid)) {
				// the old version is released only if this record was its last user
				if(oldsqlid != null && baseDao.findBySql2Map("select 1 from dsj_p_domainver t where t.banbid=?",new Object[] {oldsqlid}).size()==1)
					setShiYZhT(oldsqlid,false);
				setShiYZhT(newsqlid,true);
				updateDomainVer.setBanBid(domainVer.getBanBid());
			}
		}
		
		baseDao.update(updateDomainVer);
		return updateDomainVer;
	}
	// sets the in-use flag of the given SqlVer
	private void setShiYZhT(String sqlVerID,Boolean shiYZhT) {
		// Loads the version by id and saves the new flag straight back, so the id must name an
		// existing SqlVer.
		SqlVer sqlVer=baseDao.get(SqlVer.class, sqlVerID);
		sqlVer.setShiYZhT(shiYZhT);
		baseDao.update(sqlVer);
	}
	@Transactional
	public String put2JSON(DomainVer domainVer) {
		return put(domainVer).toJSONString();
	}

	@Transactional
	public DomainVer post(DomainVer domainVer) {
		
		// An empty id stores no link. Otherwise the version is flagged in use before the record is
		// saved.
		if (StringUtil.isEmpty(domainVer.getBanBid().getId()))
			domainVer.setBanBid(null);
		else
			setShiYZhT(domainVer.getBanBid().getId(),true);
		baseDao.save(domainVer);
		return domainVer;
	}

	@Transactional
	public String post2JSON(DomainVer domainVer) {
		return post(domainVer).toJSONString();
	}

	@Transactional
	public boolean delete(String[] ck_ids) {
		
		// Returns true only when every id was deleted. For three ids of which two exist, the count
		// is 2 and false is returned.
		if (baseDao.delete(DomainVer.class, ck_ids) == ck_ids.length)
			return true;
		return false;
	}

}
