/*
 * Reads and writes JieKouPingTaiGuanLi platform records through baseDao: a paged HQL query, lookup
 * by id, a field-copying update, save, and bulk delete. Each has a *2JSON wrapper that returns
 * toJSONString of the result.
 */
package bap.plugins.interfaceuse.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.interfaceuse.domain.JieKouPingTaiGuanLi;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class JieKouPingTaiGuanLiService extends BaseService {
	
	 /**
	  * Base filter and order passed to CTProcesser on each page query, left empty.
	  */
	 private String initialWhereStr = "";
	 private String initialOrderStr = "";
			
	/**
	 * page.searchCondition is replaced by the parsed statement, and the count and page queries
	 * share its params. Order and data are set only when the count is above zero.
	 */
	@Transactional( readOnly = true )
	public Page get( Page page ) {
		WhereStatementWrapper statementWrapper = CTProcesser.parseWhere2Wrapper( page.searchCondition, initialWhereStr, new Object[]{} );
		page.searchCondition = statementWrapper.getStatement();
		Object[] params = statementWrapper.getParams();
		
		page.total = baseDao.getCountByHql( "select count(*) from JieKouPingTaiGuanLi" + page.searchCondition, params );
		if( page.total > 0 ) {
			page.orderCondition = CTProcesser.rewriteOrderStr( page.orderCondition, initialOrderStr );
			page.data = baseDao.pageByHql( "from JieKouPingTaiGuanLi"+ page.searchCondition + page.orderCondition, page.page, page.pageSize, params );
		}
		
		return page;
	}
	
	@Transactional( readOnly = true )
	public String get2JSON( Page page ) {
		return get( page ).toJSONString();
	}
	
	@Transactional( readOnly = true )
	public JieKouPingTaiGuanLi get( String id ) {
		return baseDao.get( JieKouPingTaiGuanLi.class, id );
	}
	
	@Transactional( readOnly = true )
	public String get2JSON( String id ) {
		return get( id ).toJSONString();
	}
	
	/**
	 * Copies the six editable fields onto the loaded record, so other fields keep their stored
	 * values, then calls the no-argument setXiuGR and setXiuGShJ.
	 */
	@Transactional
	public JieKouPingTaiGuanLi put( JieKouPingTaiGuanLi jieKouPingTaiGuanLi ) {
		
		JieKouPingTaiGuanLi updateJieKouPingTaiGuanLi = baseDao.load( JieKouPingTaiGuanLi.class, jieKouPingTaiGuanLi.getId() );
		updateJieKouPingTaiGuanLi.setPingTMCh(jieKouPingTaiGuanLi.getPingTMCh());
		updateJieKouPingTaiGuanLi.setShiYXY(jieKouPingTaiGuanLi.getShiYXY());
		updateJieKouPingTaiGuanLi.setLianXR(jieKouPingTaiGuanLi.getLianXR());
		updateJieKouPingTaiGuanLi.setLianXDH(jieKouPingTaiGuanLi.getLianXDH());
		updateJieKouPingTaiGuanLi.setShiFKY(jieKouPingTaiGuanLi.getShiFKY());
		updateJieKouPingTaiGuanLi.setPingTMSh(jieKouPingTaiGuanLi.getPingTMSh());
		updateJieKouPingTaiGuanLi.setXiuGR();
		updateJieKouPingTaiGuanLi.setXiuGShJ();
		
		baseDao.update( updateJieKouPingTaiGuanLi );
		
		return updateJieKouPingTaiGuanLi;
	}
	
	@Transactional
	public String put2JSON( JieKouPingTaiGuanLi jieKouPingTaiGuanLi ) {
		return put(jieKouPingTaiGuanLi).toJSONString();
	}
	
	/**
	 * Saves the object as given, with no field adjustments.
	 */
	@Transactional
	public JieKouPingTaiGuanLi post( JieKouPingTaiGuanLi jieKouPingTaiGuanLi ) {
		baseDao.save( jieKouPingTaiGuanLi );
		
		return jieKouPingTaiGuanLi;
	}
	
	@Transactional
	public String post2JSON( JieKouPingTaiGuanLi jieKouPingTaiGuanLi ) {
		return post( jieKouPingTaiGuanLi ).toJSONString();
	}
	
	/**
	 * True only when every id yields a deletion. A false result throws nothing, so partial deletes
	 * stay.
	 */
	@Transactional
	public boolean delete( String[] ck_ids ) {
		if( baseDao.delete( JieKouPingTaiGuanLi.class, ck_ids ) == ck_ids.length ) {
			return true;
		}
		return false;
	}
	
			
}
