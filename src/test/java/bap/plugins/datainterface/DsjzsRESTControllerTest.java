/*
 * Runs saved SQL interfaces end to end against a dsjzs_person table in the program's own database,
 * refilled before each test. A SQL version's default condition values pick the rows. Three query
 * endpoints turn those rows into template text, a page of template output, or a page of raw rows.
 * Further checks cover the online test of unsaved SQL, the error answers, the template file used
 * when the saved template is blank, and the log row written per call.
 */
package bap.plugins.datainterface;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import bap.plugins.RestTestBase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.sql.DataSource;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class DsjzsRESTControllerTest extends RestTestBase {
	/**
	 * Two placeholders, city then name pattern, are filled in order from the condition values.
	 */
	private static final String SQL = "select id,name,city from dsjzs_person where city=? and name like ? order by id";
	/**
	 * Joins each row's name into a JSON array of strings, for example ["张三","张六"].
	 */
	private static final String TEMPLATE = "[<#list data as d>\"${d.name}\"<#sep>,</#list>]";

	@Autowired
	private DataSource dataSource;

	private String code;

	@Before
	public void personTable() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.execute("create table if not exists dsjzs_person(id int primary key, name varchar(50), city varchar(50))");
		// Rows are cleared before each test, so the expected results below rest only on these four
		// rows.
		jdbc.execute("delete from dsjzs_person");
		jdbc.execute("insert into dsjzs_person values (1,'张三','北京'),(2,'李四','上海'),(3,'王五','北京'),(4,'张六','北京')");
		// The saved default conditions 北京,%张% select rows 1 and 4; code is the configuration id
		// the endpoints take.
		code = sqlVer(SQL, "北京,%张%", TEMPLATE).getJSONObject("sqlPZh").getString("id");
	}

	@Test
	public void searchDataFillsTheTemplate() throws Exception {
		assertEquals("[\"张三\",\"张六\"]", send(get("/rest/dsjzs/search_data"), 200, "code", code));
		// A tiaoj of 上海*=李= replaces the defaults. The log test shows it arrives as 上海,%李%, so *
		// separates values and = stands for %, which picks only row 2.
		assertEquals("[\"李四\"]", send(get("/rest/dsjzs/search_data"), 200, "code", code, "tiaoj", "上海*=李="));
	}

	@Test
	public void searchDataAnswersUnknownAndEmptyCodes() throws Exception {
		assertEquals("接口参数code无效，无法找到接口信息", json(get("/rest/dsjzs/search_data"), "code", "nope").getString("msg"));
		assertEquals("接口参数code不能为空", json(get("/rest/dsjzs/search_data"), "code", "").getString("msg"));
		// The page and row-array endpoints answer a bad or empty code with code 500 instead of a
		// message.
		assertEquals("500", json(get("/rest/dsjzs/search_data_page"), "code", "nope").getString("code"));
		assertEquals("500", json(get("/rest/dsjzs/search_data_ym"), "code", "").getString("code"));
	}

	@Test
	public void aTemplateThatFailsAnswersItsMessage() throws Exception {
		// ${nothing} names a value the data map lacks, so rendering fails and the endpoint answers
		// with the merge error message.
		String broken = sqlVer(SQL, "北京,%张%", "${nothing}").getJSONObject("sqlPZh").getString("id");
		assertEquals("接口模板与数据合并时发生错误", json(get("/rest/dsjzs/search_data"), "code", broken).getString("msg"));
	}

	@Test
	public void onlineTestFillsUnsavedSql() throws Exception {
		// The SQL, data source and condition come in the request instead of a saved version; 王%
		// matches only row 3.
		assertEquals("[\"王五\"]", send(post("/rest/dsjzs/onlin_test"), 200, "sql",
				"select name from dsjzs_person where name like ?", "shujyid", dataSource(), "tiaoj", "王%", "template", TEMPLATE));
	}

	@Test
	public void searchDataPageGivesOnePageAndTheTotal() throws Exception {
		// Page 2 of size 1 over the two default rows gives the second row, 张六, while total counts
		// both.
		JSONObject page = json(get("/rest/dsjzs/search_data_page"), "code", code, "page", "2", "pageSize", "1");
		assertEquals(2, page.getInt("total"));
		assertEquals("[\"张六\"]", page.getJSONArray("data").toString());
		// 北京*% keeps the city but matches any name, giving three rows; with non-numeric page and
		// pageSize all three still come back.
		page = json(get("/rest/dsjzs/search_data_page"), "code", code, "tiaoj", "北京*%", "page", "x", "pageSize", "y");
		assertEquals(3, page.getInt("total"));
		assertEquals("[\"张三\",\"王五\",\"张六\"]", page.getJSONArray("data").toString());
	}

	@Test
	public void aBlankTemplateIsFilledFromTheTemplateFile() throws Exception {
		String plain = sqlVer(SQL, "北京,%张%", "").getJSONObject("sqlPZh").getString("id");
		// The template file sits under templates in the test classpath root, named by the
		// configuration id with an .ftl ending.
		Path file = Paths.get(getClass().getResource("/").toURI()).resolve("templates/" + plain + ".ftl");
		Files.createDirectories(file.getParent());
		Files.write(file, TEMPLATE.getBytes(StandardCharsets.UTF_8));
		// Both the plain query and the paged query render through that file.
		assertEquals("[\"张三\",\"张六\"]", send(get("/rest/dsjzs/search_data"), 200, "code", plain));
		JSONObject page = json(get("/rest/dsjzs/search_data_page"), "code", plain, "page", "2", "pageSize", "1");
		assertEquals("[\"张六\"]", page.getJSONArray("data").toString());
	}

	@Test
	public void aDriverWithoutPagingGivesAllRows() throws Exception {
		JSONObject ver = sqlVer(SQL, "北京,%张%", TEMPLATE).getJSONObject("sqlPZh");
		// Switches the saved data source to a different driver class directly in its table; after
		// that, the paged endpoints return every matching row despite pageSize 1.
		new JdbcTemplate(dataSource).update("update dsj_p_shujuyuan set driver='com.mysql.cj.jdbc.Driver' where id=?",
				ver.getJSONObject("shujy").getString("id"));
		JSONObject page = json(get("/rest/dsjzs/search_data_page"), "code", ver.getString("id"), "pageSize", "1");
		assertEquals("[\"张三\",\"张六\"]", page.getJSONArray("data").toString());
		page = json(get("/rest/dsjzs/search_data_ym"), "code", ver.getString("id"), "pageSize", "1");
		// search_data_ym gives each row as an array of its column values, in the SQL's column
		// order.
		assertEquals("[[1,\"张三\",\"北京\"],[4,\"张六\",\"北京\"]]", page.getJSONArray("data").toString());
	}

	@Test
	public void searchDataYmGivesRowsAsArrays() throws Exception {
		JSONObject page = json(get("/rest/dsjzs/search_data_ym"), "code", code, "page", "1", "pageSize", "1");
		// Here total is compared as the text 2.
		assertEquals("2", page.getString("total"));
		assertEquals("[[1,\"张三\",\"北京\"]]", page.getJSONArray("data").toString());
	}

	@Test
	public void everyCallIsLogged() throws Exception {
		send(get("/rest/dsjzs/search_data"), 200, "code", code, "tiaoj", "上海*=李=");
		// Each test saves its own code in the set-up, so this filter finds only the log row of the
		// single call above.
		JSONObject page = json(get("/rest/jiekourizhi"), "page", "1", "pageSize", "1", "searchCondition",
				"{\"leiZhJ\":\"" + code + "\"}");
		JSONObject log = page.getJSONArray("data").getJSONObject(0);
		assertEquals("127.0.0.1", log.getString("faQFip"));
		// The logged interface name is the sqlname 查询 that sqlVer saves.
		assertEquals("查询", log.getString("jieKMCh"));
		assertEquals("上海,%李%", log.getString("qingQCSh"));
		assertEquals("[\"李四\"]", log.getString("qingQJG"));
	}
}
