/*
 * Writes interface log rows by hand through the REST endpoints: they are added, changed, read back
 * and deleted. A second delete of the same id answers 400.
 */
package bap.plugins.interfacelog;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import bap.plugins.RestTestBase;

import org.json.JSONObject;
import org.junit.Test;

public class JieKouRiZhiRESTControllerTest extends RestTestBase {

	@Test
	public void logRowsCanBeAddedUpdatedAndDeleted() throws Exception {
		String id = id(post("/rest/jiekourizhi"), "faQFip", "10.0.0.1", "jieKMCh", "手工", "qingQLJ", "/x");
		// The update sends only two fields besides the id; the GET confirms both took effect.
		json(put("/rest/jiekourizhi/" + id), "id", id, "jieKMCh", "改过", "qingQLJ", "/y");
		JSONObject got = json(get("/rest/jiekourizhi/" + id));
		assertEquals("改过", got.getString("jieKMCh"));
		assertEquals("/y", got.getString("qingQLJ"));
		send(delete("/rest/jiekourizhi"), 200, "id", id);
		send(delete("/rest/jiekourizhi"), 400, "id", id);
	}
}
