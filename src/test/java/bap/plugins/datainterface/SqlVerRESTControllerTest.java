/*
 * Checks the SQL version endpoints and their side effects on the shared SQL configuration. The
 * interface address is built on save, and a configuration can be reused or rewritten by id.
 * Deleting a version removes its configuration, cloning gives an unpublished copy, publishing
 * marks a version, and domain rows can be copied into a new domain. Some checks read dsj_p_sqlpzh
 * and dsj_p_domainver directly through JDBC on the program's own data source.
 */
package bap.plugins.datainterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import bap.plugins.RestTestBase;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class SqlVerRESTControllerTest extends RestTestBase {
	@Autowired
	private javax.sql.DataSource dataSource;

	private static final String SQL = "select name from dsj_c_fenlei where name like ?";

	@Test
	public void addSavesTheConfigurationWithItsAddress() throws Exception {
		JSONObject ver = sqlVer(SQL, "%测%", "${data?size}");
		JSONObject pzh = ver.getJSONObject("sqlPZh");
		String code = pzh.getString("id");
		// The address is built from the configuration id and the saved tiaoj: code abc with %测%
		// gives rest/dsjzs/search_data?code=abc&tiaoj=%测%.
		assertEquals("rest/dsjzs/search_data?code=" + code + "&tiaoj=%测%", pzh.getString("jiekdzh"));
		// A new version records its own configuration id in yuanShPZh.
		assertEquals(code, ver.getString("yuanShPZh"));
		JSONObject got = json(get("/rest/sqlver/" + ver.getString("id")));
		assertEquals(SQL, got.getJSONObject("sqlPZh").getString("sqlStr"));
		// The category name 测试 is the one sqlVer saves; the answer holds it under feil.
		assertEquals("测试", got.getJSONObject("sqlPZh").getJSONObject("feil").getString("name"));
	}

	@Test
	public void addReusesAnExistingConfiguration() throws Exception {
		JSONObject ver = sqlVer(SQL, "%测%", "x");
		String code = ver.getJSONObject("sqlPZh").getString("id");
		// Posting with the sqlPZh.id of an existing configuration reuses it instead of making a
		// new one.
		JSONObject second = json(post("/rest/sqlver"), "banB", "v2", "sqlPZh.id", code, "sqlPZh.sqlname", "再用",
				"sqlPZh.sqlStr", SQL, "sqlPZh.tiaoj", "%a%", "sqlPZh.shuJY.id", dataSource());
		assertEquals(code, second.getString("yuanShPZh"));
		// The first version now shows sqlname 再用, so both versions share one configuration row and
		// the second post rewrote it.
		assertEquals("再用", json(get("/rest/sqlver/" + ver.getString("id"))).getJSONObject("sqlPZh").getString("sqlname"));
	}

	@Test
	public void pageUsesTheDefaultOrder() throws Exception {
		sqlVer(SQL, "", "x");
		sqlVer(SQL, "", "x");
		JSONObject page = json(get("/rest/sqlver"), "page", "1", "pageSize", "2");
		assertTrue(page.getLong("total") >= 2);
		// Only counts are checked: at least two rows exist, and page 1 of size 2 holds exactly
		// two.
		assertEquals(2, page.getJSONArray("data").length());
	}

	@Test
	public void updateRewritesVersionAndConfiguration() throws Exception {
		JSONObject ver = sqlVer(SQL, "%测%", "x");
		String id = ver.getString("id");
		String code = ver.getJSONObject("sqlPZh").getString("id");
		json(put("/rest/sqlver/" + id), "id", id, "banB", "v9", "sqlPZh.id", code, "sqlPZh.sqlname", "新名",
				"sqlPZh.sqlStr", SQL, "sqlPZh.tiaoj", "%b%", "sqlPZh.shuJY.id", dataSource());
		JSONObject got = json(get("/rest/sqlver/" + id));
		assertEquals("v9", got.getString("banB"));
		assertEquals("新名", got.getJSONObject("sqlPZh").getString("sqlname"));
		// The address is rebuilt from the new tiaoj %b%.
		assertEquals("rest/dsjzs/search_data?code=" + code + "&tiaoj=%b%", got.getJSONObject("sqlPZh").getString("jiekdzh"));
	}

	@Test
	public void deleteTakesTheConfigurationWithIt() throws Exception {
		JSONObject ver = sqlVer(SQL, "", "x");
		send(delete("/rest/sqlver"), 200, "id", ver.getString("id"));
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String code = ver.getJSONObject("sqlPZh").getString("id");
		// The version's configuration row is gone from its table after the delete.
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from dsj_p_sqlpzh where id=?", Integer.class, code));
		// A second delete of the same version answers 400.
		send(delete("/rest/sqlver"), 400, "id", ver.getString("id"));
	}

	@Test
	public void cloneMakesAnUnpublishedCopy() throws Exception {
		JSONObject ver = sqlVer(SQL, "", "x");
		// The clone answers code 0; the copy is then found by its name suffix and the source's
		// yuanShPZh.
		assertEquals("0", json(get("/rest/sqlver/clone/" + ver.getString("id"))).getString("code"));
		JSONObject page = json(get("/rest/sqlver"), "page", "1", "pageSize", "1", "searchCondition",
				"{\"sqlPZh.sqlname\":\"查询_克隆\",\"yuanShPZh\":\"" + ver.getString("yuanShPZh") + "\"}");
		JSONObject copy = page.getJSONArray("data").getJSONObject(0);
		assertEquals("v1_克隆", copy.getString("banB"));
		// The copy gets _克隆 added to its name and version, and is neither published nor in use. It
		// keeps the source's yuanShPZh but has a configuration id of its own.
		assertEquals("no", copy.getString("ifFB"));
		assertFalse(copy.getBoolean("shiYZhT"));
		assertFalse(copy.getJSONObject("sqlPZh").getString("id").equals(ver.getString("yuanShPZh")));
	}

	@Test
	public void publishMarksTheVersionOrNamesAnUnknownId() throws Exception {
		String id = sqlVer(SQL, "", "x").getString("id");
		// Publishing answers code 0 and sets ifFB to yes.
		assertEquals("0", json(put("/rest/sqlver/fabu/" + id)).getString("code"));
		assertEquals("yes", json(get("/rest/sqlver/" + id)).getString("ifFB"));
		// An unknown id answers code 1 rather than an HTTP error.
		assertEquals("1", json(put("/rest/sqlver/fabu/no-such-id")).getString("code"));
	}

	@Test
	public void domainCloneCopiesTheDomainRows() throws Exception {
		String a = sqlVer(SQL, "", "x").getString("id");
		String b = sqlVer(SQL, "", "x").getString("id");
		String da = id(post("/rest/domainver"), "xiTMCh", "甲", "domainid", "src", "banBid.id", a);
		String db = id(post("/rest/domainver"), "xiTMCh", "甲", "domainid", "src", "banBid.id", b);
		// A domain id unique to this run: a nanoTime of 123456789012 gives c56789012.
		String domainId = "c" + System.nanoTime() % 100000000;
		// The id parameter carries the chosen rows as form-style text, with ck_ids repeated once
		// per domain row.
		send(post("/rest/sqlver/domainClone"), 200, "domainName", "系统乙", "domainId", domainId, "id",
				"ck_ids=" + da + "&ck_ids=" + db);
		List<Map<String, Object>> rows = new JdbcTemplate(dataSource)
				.queryForList("select id,xitmch,banbid from dsj_p_domainver where domainid=? order by banbid", domainId);
		assertEquals(2, rows.size());
		// Each copied row gets a new id of 32 characters and the new domain name.
		assertEquals(32, rows.get(0).get("id").toString().length());
		assertEquals("系统乙", rows.get(0).get("xitmch"));
		// Rows are ordered by banbid, so the first copy points at whichever of a and b sorts
		// lower.
		assertEquals(true, rows.get(0).get("banbid").equals(a.compareTo(b) < 0 ? a : b));
		// An id list that names no domain row answers 400.
		send(post("/rest/sqlver/domainClone"), 400, "domainName", "系统乙", "domainId", domainId, "id", "ck_ids=none");
	}
}
