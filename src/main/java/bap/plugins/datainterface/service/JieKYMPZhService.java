/*
 * Manages JieKYMPZh configuration records through baseDao: paged and single lookups, updates,
 * inserts and deletes, each with a JSON-string variant. A further helper turns a record's
 * comma-separated lieBZD field into a JSON array of header names. Paging parses the search
 * condition into bound parameters, counts, and fetches a page only when the count is positive; no
 * default order is given. Both writes normalize the shuJJK link, so a reference whose id is empty
 * is stored as null.
 */
package bap.plugins.datainterface.service;

import bap.core.ct.CTProcesser;
import bap.core.ct.WhereStatementWrapper;
import bap.core.formbean.Page;
import bap.core.service.BaseService;
import bap.plugins.datainterface.domain.JieKYMPZh;
import bap.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * Description: [数据接口配置表的Service类]
 * </p>
 *
 */
@Service
public class JieKYMPZhService extends BaseService {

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
	 *            传入查询参数，返回结果集
	 * @return
	 */
	@Transactional(readOnly = true)
	public Page get(Page page) {
		// 处理查询条件
		WhereStatementWrapper statementWrapper = CTProcesser.parseWhere2Wrapper(page.searchCondition, initialWhereStr,
				new Object[0]);
		page.searchCondition = statementWrapper.getStatement();
		Object[] params = statementWrapper.getParams();
		// count查询最大数据量
		page.total = baseDao.getCountByHql("select count(*) from JieKYMPZh" + page.searchCondition, params);
		// With no matching rows the page query is skipped, and data and orderCondition are left
		// untouched.
		if (page.total > 0) {
			// 处理排序条件
			page.orderCondition = CTProcesser.rewriteOrderStr(page.orderCondition, initialOrderStr);
			// 查询
			page.data = baseDao.pageByHql("from JieKYMPZh" + page.searchCondition + page.orderCondition, page.page,
					page.pageSize, params);
		}
		return page;
	}

	@Transactional(readOnly = true)
	public String get2JSON(Page page) {
		return this.get(page).toJSONString();
	}

	@Transactional(readOnly = true)
	public JieKYMPZh get(String id) {
		return baseDao.get(JieKYMPZh.class, id);
	}

	@Transactional(readOnly = true)
	public String get2JSON(String id) {
		return this.get(id).toJSONString();
	}

	@Transactional
	public JieKYMPZh put(JieKYMPZh jieKYMPZh) {
		// 更新
		JieKYMPZh updateJieKYMPZh = baseDao.load(JieKYMPZh.class, jieKYMPZh.getId());
		// The stored row is loaded by the incoming id, and only the fields set below are
		// overwritten; anything else on the request object is ignored.
		updateJieKYMPZh.setName(jieKYMPZh.getName());
		updateJieKYMPZh.setLieBZD(jieKYMPZh.getLieBZD());
		// 数据接口名称
		if (StringUtil.isEmpty(jieKYMPZh.getShuJJK().getId())) {
			updateJieKYMPZh.setShuJJK(null);
		} else {
			updateJieKYMPZh.setShuJJK(jieKYMPZh.getShuJJK());
		}
		updateJieKYMPZh.setSouSTJMCh(jieKYMPZh.getSouSTJMCh());
		updateJieKYMPZh.setSouSTJZD(jieKYMPZh.getSouSTJZD());
		updateJieKYMPZh.setBeiZh(jieKYMPZh.getBeiZh());
		baseDao.update(updateJieKYMPZh);
		return updateJieKYMPZh;
	}

	@Transactional
	public String put2JSON(JieKYMPZh jieKYMPZh) {
		return this.put(jieKYMPZh).toJSONString();
	}

	@Transactional
	public JieKYMPZh post(JieKYMPZh jieKYMPZh) {
		// 数据接口名称
		if (StringUtil.isEmpty(jieKYMPZh.getShuJJK().getId())) {
			jieKYMPZh.setShuJJK(null);
		}
		baseDao.save(jieKYMPZh);
		return jieKYMPZh;
	}

	@Transactional
	public String post2JSON(JieKYMPZh jieKYMPZh) {
		return this.post(jieKYMPZh).toJSONString();
	}

	@Transactional
	public boolean delete(String[] ck_ids) {
		// Returns true only if the number of rows deleted equals the number of ids passed.
		if (baseDao.delete(JieKYMPZh.class, ck_ids) == ck_ids.length) {
			return true;
		}
		return false;
	}

	// 按逗号拆分列表字段，返回表头名称的JSON数组
	@Transactional
	public String getTheadName(String id) {
		JSONArray jsonarray = new JSONArray();
		// A blank id, or a record whose lieBZD is blank, yields the empty array "[]".
		if (StringUtil.isNotBlank(id)) {
			String lieBZD = (String) baseDao.getUniqueResultByHql("select lieBZD from JieKYMPZh where id=?",
					new Object[] { id });
			if (StringUtil.isNotBlank(lieBZD)) {
				// For example, lieBZD "A,B" gives [{"name":"A"},{"name":"B"}]. String.split drops
				// trailing empty pieces, so "A,B," also gives two entries, while "A,,B" gives
				// three with an empty middle name.
				String[] mingc = lieBZD.split(",");
				for (int i = 0; i < mingc.length; i++) {
					JSONObject obj = new JSONObject();
					obj.put("name", mingc[i]);
					jsonarray.put(obj);
				}
			}
		}
		return jsonarray.toString();
	}

}
