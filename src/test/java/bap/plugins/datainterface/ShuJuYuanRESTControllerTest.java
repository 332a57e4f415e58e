/*
 * Covers the data source endpoints. The saved password comes back masked, and rows can be renamed,
 * paged and deleted. testConnection reports whether the given settings open a connection.
 */
package bap.plugins.datainterface;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import bap.plugins.RestTestBase;

import org.json.JSONObject;
import org.junit.Test;

public class ShuJuYuanRESTControllerTest extends RestTestBase {

	@Test
	public void addGetUpdatePageAndDeleteDataSources() throws Exception {
		String id = dataSource();
		JSONObject got = json(get("/rest/shujuyuan/" + id));
		// The GET answer masks the password as eight asterisks even though an empty one was saved.
		assertEquals("********", got.getString("userpassword"));
		assertEquals("jdbc:mysql://localhost:3306/test", got.getString("urlstr"));

		json(put("/rest/shujuyuan/" + id), "id", id, "name", "改名", "type", "mysql", "driver", "com.mysql.jdbc.Driver",
				"urlstr", "jdbc:mysql://localhost:3306/test", "username", "root", "userpassword", "");
		assertEquals("改名", json(get("/rest/shujuyuan/" + id)).getString("name"));
		assertEquals(true, pageWith("shujuyuan", id).contains(id));

		send(delete("/rest/shujuyuan"), 200, "id", id);
		// A GET for a deleted id answers 500, not 400.
		send(get("/rest/shujuyuan/" + id), 500);
	}

	@Test
	public void connectionTestTellsWhetherTheSourceConnects() throws Exception {
		String[] fields = { "driver", "com.mysql.jdbc.Driver", "urlstr", "jdbc:mysql://localhost:3306/test", "username",
				"root", "userpassword", "" };
		assertEquals("ok", json(post("/rest/shujuyuan/testConnection"), fields).getString("result"));
		// Index 7 is the userpassword value; a wrong password makes the same settings fail to
		// connect, which answers no.
		fields[7] = "wrong";
		assertEquals("no", json(post("/rest/shujuyuan/testConnection"), fields).getString("result"));
	}
}
