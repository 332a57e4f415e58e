package bap.plugins;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import bap.core.config.HostConfig;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

import org.springframework.web.context.WebApplicationContext;

/**
 * Runs requests through the program's own Spring and Hibernate configuration against MariaDB.
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = HostConfig.class)
public abstract class RestTestBase {
	@Autowired
	private WebApplicationContext context;

	protected MockMvc mvc;

	@Before
	public void buildMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	/** Sends the request with the name/value pairs as parameters, checks the status and gives the body. */
	protected String send(MockHttpServletRequestBuilder request, int status, String... params) throws Exception {
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		MockHttpServletResponse response = mvc.perform(request.characterEncoding("UTF-8")).andReturn().getResponse();
		String body = response.getContentAsString(StandardCharsets.UTF_8);
		assertEquals(body, status, response.getStatus());
		return body;
	}

	protected JSONObject json(MockHttpServletRequestBuilder request, String... params) throws Exception {
		return new JSONObject(send(request, 200, params));
	}

	/** The first page of rest/<rm> narrowed to the row with this id. */
	protected String pageWith(String rm, String id) throws Exception {
		return send(get("/rest/" + rm), 200, "page", "1", "pageSize", "10", "searchCondition", "{\"id\":\"" + id + "\"}");
	}

	protected String id(MockHttpServletRequestBuilder request, String... params) throws Exception {
		return json(request, params).getString("id");
	}

	/** A data source on the program's own MariaDB. */
	protected String dataSource() throws Exception {
		return id(post("/rest/shujuyuan"), "name", "本机", "type", "mysql", "driver", "com.mysql.jdbc.Driver", "urlstr",
				"jdbc:mysql://localhost:3306/test", "username", "root", "userpassword", "");
	}

	/** A SQL configuration version on the program's own MariaDB; gives the version's JSON. */
	protected JSONObject sqlVer(String sqlStr, String tiaoj, String template) throws Exception {
		String feiL = id(post("/rest/fenlei"), "name", "测试", "paiX", "1");
		return json(post("/rest/sqlver"), "banB", "v1", "gengXMSh", "首版", "shiYZhT", "false", "sqlPZh.sqlname", "查询",
				"sqlPZh.sqlStr", sqlStr, "sqlPZh.tiaoj", tiaoj, "sqlPZh.template", template, "sqlPZh.beizh", "",
				"sqlPZh.feiL.id", feiL, "sqlPZh.shuJY.id", dataSource());
	}
}
