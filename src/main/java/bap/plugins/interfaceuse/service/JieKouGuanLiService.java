/*
 * Reads and writes JieKouGuanLi interface records through baseDao: a paged HQL query driven by the
 * page's search and order conditions, lookup by id, an update that copies fields onto the stored
 * record, creation, and bulk delete. Each *2JSON method wraps its counterpart and returns
 * toJSONString of the result.
 */
package bap.plugins.interfaceuse.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.interfaceuse.domain.JieKouGuanLi;
import bap.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class JieKouGuanLiService extends BaseService {
	
	 /**
	  * Base filter and order passed to CTProcesser on every page query; nothing here changes them
	  * from empty.
	  */
	 private String initialWhereStr = "";
	 private String initialOrderStr = "";
			
	/**
	 * Replaces page.searchCondition with the parsed HQL statement, whose params feed both queries.
	 * Order and data are filled only when the count is above zero; otherwise they keep their
	 * incoming values.
	 */
	@Transactional( readOnly = true )
	public Page get( Page page ) {
		WhereStatementWrapper statementWrapper = CTProcesser.parseWhere2Wrapper( page.searchCondition, initialWhereStr, new Object[]{} );
		page.searchCondition = statementWrapper.getStatement();
		Object[] params = statementWrapper.getParams();
		
		page.total = baseDao.getCountByHql( "select count(*) from JieKouGuanLi" + page.searchCondition, params );
		if( page.total > 0 ) {
			page.orderCondition = CTProcesser.rewriteOrderStr( page.orderCondition, initialOrderStr );
			page.data = baseDao.pageByHql( "from JieKouGuanLi"+ page.searchCondition + page.orderCondition, page.page, page.pageSize, params );
		}
		
		return page;
	}
	
	@Transactional( readOnly = true )
	public String get2JSON( Page page ) {
		return get( page ).toJSONString();
	}
	
	@Transactional( readOnly = true )
	public JieKouGuanLi get( String id ) {
		return baseDao.get( JieKouGuanLi.class, id );
	}
	
	@Transactional( readOnly = true )
	public String get2JSON( String id ) {
		return get( id ).toJSONString();
	}
	
	/**
	 * Loads the stored record by id and copies the editable fields onto it, so fields not listed
	 * keep their stored values. getJieKPT() must not be null, and a platform with an empty id is
	 * stored as no platform.
	 */
	@Transactional
	public JieKouGuanLi put( JieKouGuanLi jieKouGuanLi ) {
		
		JieKouGuanLi updateJieKouGuanLi = baseDao.load( JieKouGuanLi.class, jieKouGuanLi.getId() );
		if (StringUtil.isEmpty(jieKouGuanLi.getJieKPT().getId())) {
			updateJieKouGuanLi.setJieKPT(null);
		} else {
			updateJieKouGuanLi.setJieKPT(jieKouGuanLi.getJieKPT());
		}

		updateJieKouGuanLi.setJieKMCh(jieKouGuanLi.getJieKMCh());
		updateJieKouGuanLi.setXieY(jieKouGuanLi.getXieY());
		updateJieKouGuanLi.setQingQFSh(jieKouGuanLi.getQingQFSh());
		updateJieKouGuanLi.setJieKDZh(jieKouGuanLi.getJieKDZh());
		updateJieKouGuanLi.setQingQTCSh(jieKouGuanLi.getQingQTCSh());
		updateJieKouGuanLi.setJieKDZhCSh(jieKouGuanLi.getJieKDZhCSh());
		updateJieKouGuanLi.setJieKCSh(jieKouGuanLi.getJieKCSh());
		updateJieKouGuanLi.setShiFHC(jieKouGuanLi.getShiFHC());
		updateJieKouGuanLi.setJieKLX(jieKouGuanLi.getJieKLX());
		updateJieKouGuanLi.setJieKMSh(jieKouGuanLi.getJieKMSh());
		updateJieKouGuanLi.setBeiZh(jieKouGuanLi.getBeiZh());
		updateJieKouGuanLi.setKeBCSh(jieKouGuanLi.getKeBCSh());
		updateJieKouGuanLi.setXiuGR();
		updateJieKouGuanLi.setXiuGShJ();
		
		baseDao.update( updateJieKouGuanLi );
		
		return updateJieKouGuanLi;
	}
	
	@Transactional
	public String put2JSON( JieKouGuanLi jieKouGuanLi ) {
		return put(jieKouGuanLi).toJSONString();
	}
	
	/**
	 * Same platform rule as put: a platform with an empty id is cleared before saving.
	 */
	@Transactional
	public JieKouGuanLi post( JieKouGuanLi jieKouGuanLi ) {
		if (StringUtil.isEmpty(jieKouGuanLi.getJieKPT().getId())) {
			jieKouGuanLi.setJieKPT(null);
		}
		baseDao.save( jieKouGuanLi );
		
		return jieKouGuanLi;
	}
	
	@Transactional
	public String post2JSON( JieKouGuanLi jieKouGuanLi ) {
		return post( jieKouGuanLi ).toJSONString();
	}
	
	/**
	 * True only if the deleted count equals the number of ids, so duplicate or unknown ids give
	 * false. No exception is thrown, so deletes that did happen are not rolled back.
	 */
	@Transactional
	public boolean delete( String[] ck_ids ) {
		if( baseDao.delete( JieKouGuanLi.class, ck_ids ) == ck_ids.length ) {
			return true;
		}
		return false;
	}
	
			
}
