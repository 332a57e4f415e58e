/*
 * Exercises the category REST endpoints: add, page, get, update, and a delete that takes several
 * ids at once. total reads the total field of the first page.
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

public class FenLeiRESTControllerTest extends RestTestBase {

	private long total() throws Exception {
		return json(get("/rest/fenlei"), "page", "1", "pageSize", "100").getLong("total");
	}

	@Test
	public void addPageUpdateAndDeleteCategories() throws Exception {
		String a = json(post("/rest/fenlei"), "name", "分类甲", "paiX", "5").getString("id");
		String b = json(post("/rest/fenlei"), "name", "分类乙", "paiX", "6").getString("id");
		long total = total();
		// Only a lower bound is asserted here; the exact drop is checked after the delete.
		assertEquals(true, total >= 2 && pageWith("fenlei", a).contains("分类甲") && pageWith("fenlei", b).contains("分类乙"));

		json(put("/rest/fenlei/" + b), "id", b, "name", "分类乙", "paiX", "7");
		JSONObject got = json(get("/rest/fenlei/" + b));
		assertEquals(7, got.getInt("paiX"));
		assertEquals("分类乙", got.getString("name"));

		// Repeating the id parameter deletes both rows in one request, so the total must fall by
		// exactly 2.
		send(delete("/rest/fenlei"), 200, "id", a, "id", b);
		assertEquals(total - 2, total());
	}

	@Test
	public void deleteWithAnUnknownIdIsAnError() throws Exception {
		String a = json(post("/rest/fenlei"), "name", "分类丙", "paiX", "1").getString("id");
		// One unknown id among the ids makes the whole request answer 400.
		send(delete("/rest/fenlei"), 400, "id", a, "id", "no-such-id");
	}
}
