/*
 * Manages SqlVer version records together with the SqlPZh configuration each one points to. post
 * and put keep the pair in step: they either save a new SqlPZh or copy onto the stored one, and
 * set its jiekdzh to a search address built from its id and tiaoj. delete removes the version,
 * then its linked SqlPZh. verClone copies a version and its SqlPZh into new rows marked
 * unpublished, fabu flags a version as published, and domainClone inserts domain-to-version rows
 * with plain SQL. Paged listing counts first and fetches only when rows exist, with a fixed
 * default order.
 */
package bap.plugins.datainterface.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.datainterface.domain.SqlPZh;
import bap.plugins.datainterface.domain.SqlVer;
import bap.util.StringUtil;

import org.json.JSONObject;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * Description: [数据接口版本表的Service类]
 * </p>
 *
 */
@Service
public class SqlVerService extends BaseService {

	// 初始查询条件（尚未格式化的原始条件语句）
	private String initialWhereStr = "";// 如 and t.name like '%赵%'
	// 初始排序条件（尚未格式化的原始排序语句）
	private String initialOrderStr = "";

	/**
	 * <p>
	 * Description:[分页查询]
	 * </p>
	 *
	 * @param page
	 * @return
	 */
	@Transactional(readOnly = true)
	public Page get(Page page) {
		// 处理查询条件
		WhereStatementWrapper statementWrapper = CTProcesser.parseWhere2Wrapper(page.searchCondition, initialWhereStr,
				new Object[0]);
		page.searchCondition = statementWrapper.getStatement();
		Object[] params = statementWrapper.getParams();
		// The default order is written to the field on every call, before rewriteOrderStr reads
		// it, so it applies whenever the request supplies none.
		initialOrderStr = " sqlPZh.shuJY desc,yuanShPZh desc,chuangjshj desc";
		// count查询最大数据量
		page.total = baseDao.getCountByHql("select count(*) from SqlVer" + page.searchCondition, params);
		if (page.total > 0) {
			// 处理排序条件
			page.orderCondition = CTProcesser.rewriteOrderStr(page.orderCondition, initialOrderStr);
			// 查询
			page.data = baseDao.pageByHql("from SqlVer" + page.searchCondition + page.orderCondition, page.page,
					page.pageSize, params);
		}
		return page;
	}

	@Transactional(readOnly = true)
	public String get2JSON(Page page) {
		return this.get(page).toJSONString();
	}

	@Transactional(readOnly = true)
	public SqlVer get(String id) {
		return baseDao.get(SqlVer.class, id);
	}

	@Transactional(readOnly = true)
	public String get2JSON(String id) {
		return this.get(id).toJSONString();
	}

	@Transactional
	public SqlVer put(SqlVer sqlVer) {
		// 更新
		SqlVer updateSqlVer = baseDao.load(SqlVer.class, sqlVer.getId());
		// copyProperties copies every matching property from the request onto the loaded row,
		// including id, sqlPZh and any null values, so the request must carry complete data.
		org.springframework.beans.BeanUtils.copyProperties(sqlVer, updateSqlVer);
		// 更新相对应的 SqlPZh表数据
		SqlPZh sqlPZh = sqlVer.getSqlPZh();
		// A non-empty SqlPZh id means an existing configuration: it is fetched, overwritten from
		// the request and updated. Otherwise the request's SqlPZh is saved as a new row and linked
		// to the version.
		if (StringUtil.isNotEmpty(sqlPZh.getId())) {
			SqlPZh updateSqlPZh = baseDao.get(SqlPZh.class, sqlPZh.getId());
			org.springframework.beans.BeanUtils.copyProperties(sqlPZh, updateSqlPZh);
			baseDao.update(updateSqlPZh);
			// The address is set on the fetched instance after the update. For example, id "x1"
			// with tiaoj "a" gives "rest/dsjzs/search_data?code=x1&tiaoj=a".
			updateSqlPZh.setJiekdzh("rest/dsjzs/search_data?code=" + sqlPZh.getId() + "&tiaoj=" + sqlPZh.getTiaoj() );
		} else {
			baseDao.save(sqlPZh);
			sqlVer.setSqlPZh(sqlPZh);
			// In the new-row branch the address is built after save, so it embeds whatever id the
			// saved object then holds.
			sqlPZh.setJiekdzh("rest/dsjzs/search_data?code=" + sqlPZh.getId() + "&tiaoj=" + sqlPZh.getTiaoj() );
		}
		baseDao.update(updateSqlVer);
		return updateSqlVer;
	}

	@Transactional
	public String put2JSON(SqlVer sqlVer) {
		return this.put(sqlVer).toJSONString();
	}

	// 版本克隆
	public String verClone(String id) {
		SqlVer sqlVer = new SqlVer();
		// The stored version's properties are copied into a fresh object, so the copy shares the
		// source's SqlPZh reference until it is replaced below.
		org.springframework.beans.BeanUtils.copyProperties(baseDao.get(SqlVer.class, id), sqlVer);
		// 处理SQL配置表内容
		SqlPZh sqlPZh = new SqlPZh();
		org.springframework.beans.BeanUtils.copyProperties(sqlVer.getSqlPZh(), sqlPZh);
		// The id is cleared so the copied SqlPZh does not carry the source's id, and the "_克隆"
		// suffix on sqlname marks it as a copy.
		sqlPZh.setId(null);
		sqlPZh.setSqlname(sqlPZh.getSqlname() + "_克隆");
		baseDao.save(sqlPZh);
		// 处理版本表的数据
		sqlVer.setId(null);
		sqlVer.setBanB(sqlVer.getBanB() + "_克隆");
		sqlVer.setShiYZhT(false);
		sqlVer.setSqlPZh(sqlPZh);
		sqlVer.setIfFB("no");
		baseDao.save(sqlVer);

		JSONObject json = new JSONObject();
		json.put("code", "0");
		json.put("msg", "克隆成功");
		return json.toString();
	}

	// 数据接口版本管理 发布功能
	@Transactional
	public boolean Release(String[] ck_ids) {
		return false;

	}

	@Transactional
	public SqlVer post(SqlVer sqlVer) {
		// 先校验SQl配置表数据，是否存在 。
		SqlPZh sqlPZh = sqlVer.getSqlPZh();
		if (StringUtil.isEmpty(sqlPZh.getId())) {
			// 不存在 ，先保存SqlPZh的数据
			baseDao.save(sqlPZh);
			// The address is built only after save, using the id the new SqlPZh then holds; it
			// follows the same format as in put.
			sqlPZh.setJiekdzh("rest/dsjzs/search_data?code=" + sqlPZh.getId() + "&tiaoj=" + sqlPZh.getTiaoj() );
			
			sqlVer.setSqlPZh(sqlPZh);
		} else {
			SqlPZh updateSqlPZh = baseDao.get(SqlPZh.class, sqlPZh.getId());
			org.springframework.beans.BeanUtils.copyProperties(sqlPZh, updateSqlPZh);
			baseDao.update(updateSqlPZh);
			updateSqlPZh.setJiekdzh("rest/dsjzs/search_data?code=" + sqlPZh.getId() + "&tiaoj=" + sqlPZh.getTiaoj() );

		}
		// yuanShPZh records the id of the SqlPZh in effect, whether new or existing, before the
		// version itself is saved.
		sqlVer.setYuanShPZh(sqlPZh.getId());
		baseDao.save(sqlVer);
		return sqlVer;
	}

	@Transactional
	public String post2JSON(SqlVer sqlVer) {
		return this.post(sqlVer).toJSONString();
	}

	// 克隆到域
	@Transactional
	public boolean domainClone(String domainName, String domainId, String[] ck_ids) {
		// ids 以 "ck_ids=a&ck_ids=b" 形式传入，逐个作为绑定参数
		String[] ids = ck_ids[0].replace("ck_ids=", "").split("&", -1);
		StringBuilder placeholders = new StringBuilder();
		Object[] params = new Object[ids.length + 2];
		params[0] = domainId;
		params[1] = domainName;
		// Each id gets its own "?" so it is bound rather than spliced into the SQL. For two ids
		// the list is "?,?" and params is [domainId, domainName, "a", "b"].
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
			params[i + 2] = ids[i];
		}
		// Each matching dsj_p_domainver row yields a new row with a sys_guid() id, the given
		// domain id and name, and the source row's banbid. The method returns true when at least
		// one row was inserted.
		int execNoResultSql = baseDao.execNoResultSql(
				"insert into dsj_p_domainver (id,domainid,xitmch,banbid)\n"
						+ "select sys_guid(), ?,?,t.banbid from dsj_p_domainver t where t.id in (" + placeholders + ")",
				params);
		if (execNoResultSql > 0) {
			return true;
		}
		return false;
	}

	public boolean delete(String[] ck_ids) {
		// A null or empty array does nothing, and ids with no stored version are skipped. For each
		// version found, the version is deleted, then its linked SqlPZh with a non-blank id, which
		// the version referred to. Returns true only when every given version was deleted.
		int deleted = 0;
		if (ck_ids != null && ck_ids.length > 0) {
			for (String id : ck_ids) {
				SqlVer sqlVer = baseDao.get(SqlVer.class, id);
				if (sqlVer != null) {
					// 查sql配置
					SqlPZh sqlPZh = sqlVer.getSqlPZh();
					deleted += baseDao.delete(SqlVer.class, id);
					if (sqlPZh != null && StringUtil.isNotBlank(sqlPZh.getId())) {
						baseDao.delete(SqlPZh.class, sqlPZh.getId());
					}
				}
			}
		}
		return ck_ids != null && deleted == ck_ids.length;
	}

	/**
	 * 发布
	 * 
	 * @param id
	 * @return
	 */
	@Transactional
	public String fabu(String id) {
		JSONObject json = new JSONObject();
		SqlVer sqlVer = baseDao.get(SqlVer.class, id);
		// Sets ifFB to "yes" and replies with code "0" when the version exists, or replies with
		// code "1" when no version has that id; a JSON string is returned in both cases.
		if (sqlVer != null) {
			sqlVer.setIfFB("yes");
			baseDao.update(sqlVer);
			json.put("code", "0");
			json.put("msg", "发布成功");
		} else {
			json.put("code", "1");
			json.put("msg", "需要发布的接口id不存在");
		}
		return json.toString();
	}
}
