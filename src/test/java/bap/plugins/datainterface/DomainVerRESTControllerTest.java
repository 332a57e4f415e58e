/*
 * Checks the domain version endpoints and how they move the shiYZhT flag on the SQL versions they
 * point at. Saving a row marks its version as in use. Repointing a row clears the old version's
 * flag only when no other row still uses it. inUse reads that flag from the version's own GET.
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

import org.junit.Test;

public class DomainVerRESTControllerTest extends RestTestBase {
	private static final String SQL = "select 1";

	private boolean inUse(String version) throws Exception {
		return json(get("/rest/sqlver/" + version)).getBoolean("shiYZhT");
	}

	@Test
	public void addUpdatePageGetAndDeleteDomainVersions() throws Exception {
		String v1 = sqlVer(SQL, "", "x").getString("id");
		String v2 = sqlVer(SQL, "", "x").getString("id");
		String id = id(post("/rest/domainver"), "xiTMCh", "系统", "domainid", "d1", "banBid.id", v1);
		assertTrue(inUse(v1));

		json(put("/rest/domainver/" + id), "id", id, "xiTMCh", "系统", "domainid", "d1", "banBid.id", v2);
		assertTrue(inUse(v2));
		// After the repoint no row refers to v1, so its flag drops.
		assertFalse(inUse(v1));
		assertEquals(v2, json(get("/rest/domainver/" + id)).getJSONObject("banBid").getString("id"));
		assertTrue(pageWith("domainver", id).contains(id));

		send(delete("/rest/domainver"), 200, "id", id);
		// Deleting the same id a second time answers 400.
		send(delete("/rest/domainver"), 400, "id", id);
	}

	@Test
	public void aVersionStaysInUseWhileAnotherRowUsesIt() throws Exception {
		String v1 = sqlVer(SQL, "", "x").getString("id");
		String v2 = sqlVer(SQL, "", "x").getString("id");
		String id = id(post("/rest/domainver"), "xiTMCh", "甲", "domainid", "d1", "banBid.id", v1);
		// This second row keeps v1 referenced after the first row moves to v2, so v1 must stay in
		// use.
		id(post("/rest/domainver"), "xiTMCh", "乙", "domainid", "d2", "banBid.id", v1);
		json(put("/rest/domainver/" + id), "id", id, "xiTMCh", "甲", "domainid", "d1", "banBid.id", v2);
		assertTrue(inUse(v1));
	}

	@Test
	public void aMissingVersionIsRefused() throws Exception {
		assertTrue(send(post("/rest/domainver"), 400, "xiTMCh", "系统", "domainid", "d1").contains("版本不能为空"));
		// An empty banBid.id counts as missing on update too, with the same message.
		assertTrue(send(put("/rest/domainver/x"), 400, "id", "x", "banBid.id", "").contains("版本不能为空"));
	}
}
