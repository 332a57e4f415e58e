/*
 * Checks the interface page configuration endpoints. A row is saved linked to a SQL configuration
 * by shuJJK.id, and an update with an empty id clears that link. Paging and deleting are covered,
 * and table headers are built from the comma-separated lieBZD field.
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

import org.json.JSONObject;
import org.junit.Test;

public class JieKYMPZhRESTControllerTest extends RestTestBase {

	@Test
	public void addUpdateGetPageAndDeleteInterfacePages() throws Exception {
		String code = sqlVer("select 1", "", "x").getJSONObject("sqlPZh").getString("id");
		String id = id(post("/rest/jiekympzh"), "name", "页面", "lieBZD", "A,B", "shuJJK.id", code, "souSTJMCh", "名称",
				"souSTJZD", "4", "beiZh", "备注");
		assertEquals(code, json(get("/rest/jiekympzh/" + id)).getJSONObject("shuJJK").getString("id"));

		// An empty shuJJK.id on update removes the link, so the GET below has no shuJJK key.
		json(put("/rest/jiekympzh/" + id), "id", id, "name", "页面二", "lieBZD", "C", "shuJJK.id", "", "souSTJMCh", "",
				"souSTJZD", "1", "beiZh", "");
		JSONObject got = json(get("/rest/jiekympzh/" + id));
		assertEquals("页面二", got.getString("name"));
		assertFalse(got.has("shuJJK"));
		assertTrue(pageWith("jiekympzh", id).contains(id));

		send(delete("/rest/jiekympzh"), 200, "id", id);
		// Deleting the same id again answers 400.
		send(delete("/rest/jiekympzh"), 400, "id", id);
	}

	@Test
	public void tableHeadersComeFromTheListFields() throws Exception {
		String id = id(post("/rest/jiekympzh"), "name", "页面", "lieBZD", "A,B", "shuJJK.id", "");
		// lieBZD A,B becomes one object per name, kept in order.
		assertEquals("[{\"name\":\"A\"},{\"name\":\"B\"}]", send(get("/rest/jiekympzh/getTheadName"), 200, "id", id));
		// A blank id answers an empty array rather than an error.
		assertEquals("[]", send(get("/rest/jiekympzh/getTheadName"), 200, "id", " "));
	}
}
