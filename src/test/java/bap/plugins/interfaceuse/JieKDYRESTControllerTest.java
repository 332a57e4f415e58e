/*
 * Calls stored outside interfaces through the jieKDY endpoints against a local HTTP server,
 * started before each test and stopped after it. The server echoes back the method, path, query,
 * X-Token header and body it received. From that echo each test checks how the saved request
 * templates were filled and whether the protocol, method and caching settings were honoured.
 * Further tests cover the error codes for calls that cannot be made, the platform and interface
 * management endpoints, the log rows each call writes, and cloning.
 */
package bap.plugins.interfaceuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import bap.plugins.RestTestBase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The interfaces called here are a small HTTP server on localhost that answers with what it received,
 * or under /list and /text with a JSON array and plain text.
 */
public class JieKDYRESTControllerTest extends RestTestBase {
	/**
	 * Started fresh in the set-up for each test and stopped in the tear-down.
	 */
	private HttpServer server;
	/**
	 * Counts only requests that reach the echo context; /list and /text do not add to it.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	/**
	 * Full URL of the echo endpoint on the port the server was given.
	 */
	private String address;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the address.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// The root context takes every path that has no more specific context, including
		// /api/echo.
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// The \A delimiter makes the whole body one token; an empty body has no token and
			// becomes the empty string.
			Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
			String body = scanner.hasNext() ? scanner.next() : "";
			// The echo reply is the JSON object that the tests read under data.
			answer(exchange, new JSONObject().put("method", exchange.getRequestMethod())
					.put("path", exchange.getRequestURI().getPath()).put("query", exchange.getRequestURI().getQuery())
					.put("token", exchange.getRequestHeaders().getFirst("X-Token")).put("body", body).toString());
		});
		server.createContext("/list", exchange -> answer(exchange, "[1,2]"));
		server.createContext("/text", exchange -> answer(exchange, "ok, 好"));
		server.start();
		address = "http://localhost:" + server.getAddress().getPort() + "/api/echo";
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] answer = text.getBytes(StandardCharsets.UTF_8);
		// The exact byte length is declared; UTF-8 text with Chinese letters has more bytes than
		// characters.
		exchange.sendResponseHeaders(200, answer.length);
		// Closing the body stream ends the exchange.
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String platform() throws Exception {
		// Each call saves a new platform, so every saved interface gets its own.
		return id(post("/rest/jiekoupingtaiguanli"), "pingTMCh", "平台", "shiYXY", "http", "pingTMSh", "", "shiFKY", "1",
				"lianXR", "张", "lianXDH", "1");
	}

	/**
	 * Saves an interface on the echo address whose header, query and body templates each carry one
	 * ## slot. The tests show these slots are filled from keBCSh's header, query and body lists.
	 * The caller picks the method, the cache flag and keBCSh.
	 */
	private String saveInterface(String method, String cache, String keBCSh) throws Exception {
		return id(post("/rest/jiekouguanli"), "jieKMCh", "回声", "jieKMSh", "", "xieY", "http", "qingQFSh", method,
				"jieKDZh", address, "qingQTCSh", "{\"X-Token\":\"##\"}", "jieKDZhCSh", "{\"q\":\"##\"}", "jieKCSh",
				"{\"name\":\"##\"}", "shiFHC", cache, "jieKLX", "1", "beiZh", "", "keBCSh", keBCSh, "jieKPT.id", platform());
	}

	@Test
	public void platformsCanBeAddedUpdatedPagedAndDeleted() throws Exception {
		String id = platform();
		// An update with fewer fields still renames the platform.
		json(put("/rest/jiekoupingtaiguanli/" + id), "id", id, "pingTMCh", "平台二", "shiYXY", "https");
		assertEquals("平台二", json(get("/rest/jiekoupingtaiguanli/" + id)).getString("pingTMCh"));
		assertTrue(pageWith("jiekoupingtaiguanli", id).contains(id));
		send(delete("/rest/jiekoupingtaiguanli"), 200, "id", id);
		send(delete("/rest/jiekoupingtaiguanli"), 400, "id", id);
	}

	@Test
	public void interfacesCanBeAddedUpdatedPagedAndDeleted() throws Exception {
		String id = saveInterface("GET", "1", "");
		JSONObject got = json(get("/rest/jiekouguanli/" + id));
		assertEquals("平台", got.getJSONObject("jieKPT").getString("pingTMCh"));
		json(put("/rest/jiekouguanli/" + id), "id", id, "jieKMCh", "改名", "xieY", "https", "qingQFSh", "POST",
				"jieKDZh", address, "jieKPT.id", "");
		got = json(get("/rest/jiekouguanli/" + id));
		assertEquals("改名", got.getString("jieKMCh"));
		assertFalse(got.has("jieKPT"));
		assertTrue(pageWith("jiekouguanli", id).contains(id));
		send(delete("/rest/jiekouguanli"), 200, "id", id);
		send(delete("/rest/jiekouguanli"), 400, "id", id);
	}

	@Test
	public void callingSendsTheFilledRequestAndLogsIt() throws Exception {
		String id = saveInterface("POST", "1", "{\"header\":[\"t1\"],\"query\":[\"q1\"],\"body\":[\"n1\"]}");
		// A successful call answers code 200, with the echo server's reply, read as JSON, under
		// data.
		JSONObject answer = json(get("/rest/jieKDY/" + id));
		assertEquals(200, answer.getInt("code"));
		JSONObject data = answer.getJSONObject("data");
		assertEquals("POST", data.getString("method"));
		assertEquals("/api/echo", data.getString("path"));
		// The ## slots got q1, t1 and n1 from the saved keBCSh.
		assertEquals("q=q1", data.getString("query"));
		assertEquals("t1", data.getString("token"));
		assertEquals("{\"name\":\"n1\"}", data.getString("body"));

		// A keBCSh parameter on the call overrides the saved values.
		data = json(get("/rest/jieKDY/" + id), "keBCSh", "{\"header\":[\"t2\"],\"query\":[\"q2\"],\"body\":[\"n2\"]}")
				.getJSONObject("data");
		assertEquals("t2", data.getString("token"));
		assertEquals("{\"name\":\"n2\"}", data.getString("body"));

		JSONObject log = json(get("/rest/jiekourizhi"), "page", "1", "pageSize", "10", "searchCondition",
				"{\"leiZhJ\":\"" + id + "\"}");
		// Both calls wrote a log row keyed by the interface id, so the filtered total is 2.
		assertEquals(2, log.getInt("total"));
	}

	@Test
	public void getAndDeleteSendTheBodyValuesAsQuery() throws Exception {
		String keBCSh = "{\"header\":[\"t\"],\"query\":[\"q\"],\"body\":[\"n\"]}";
		JSONObject data = json(get("/rest/jieKDY/" + saveInterface("GET", "1", keBCSh))).getJSONObject("data");
		assertEquals("GET", data.getString("method"));
		// For GET the body values go into the query, so name=n joins it.
		assertTrue(data.getString("query").contains("name=n"));
		data = json(get("/rest/jieKDY/" + saveInterface("DELETE", "1", keBCSh))).getJSONObject("data");
		assertEquals("DELETE", data.getString("method"));
		// PUT is sent as PUT.
		assertEquals("PUT", json(get("/rest/jieKDY/" + saveInterface("PUT", "1", keBCSh))).getJSONObject("data")
				.getString("method"));
	}

	@Test
	public void aCachedInterfaceIsAnsweredWithoutARequest() throws Exception {
		// With shiFHC 0 the answer is cached: the second call returns the same JSON and the server
		// saw only one request.
		String id = saveInterface("GET", "0", "{\"header\":[\"t\"],\"query\":[\"q\"],\"body\":[\"n\"]}");
		JSONObject first = json(get("/rest/jieKDY/" + id));
		assertEquals(first.toString(), json(get("/rest/jieKDY/" + id)).toString());
		assertEquals(1, requests.get());
	}

	@Test
	public void callsThatCannotBeMadeAnswerTheirCodes() throws Exception {
		// An empty header list leaves the X-Token slot unfilled, which answers code 1.
		String id = saveInterface("GET", "1", "{\"header\":[],\"query\":[\"q\"],\"body\":[\"n\"]}");
		assertEquals("1", json(get("/rest/jieKDY/" + id)).getString("code"));
		// An unsupported protocol, here ftp, answers code 2.
		assertEquals("2", json(get("/rest/jieKDY/onlineTest"), "xieY", "ftp", "qingQFSh", "GET", "jieKDZh", address)
				.getString("code"));
		// With the server stopped the connection fails, which answers code 3.
		server.stop(0);
		assertEquals("3", json(get("/rest/jieKDY/onlineTest"), "xieY", "http", "qingQFSh", "GET", "jieKDZh", address)
				.getString("code"));
		// None of the three failing calls reached the server.
		assertEquals(0, requests.get());
	}

	@Test
	public void onlineTestCallsAnUnsavedInterface() throws Exception {
		// onlineTest takes the interface settings as parameters without saving them; here only the
		// query template and its value are given.
		JSONObject data = json(get("/rest/jieKDY/onlineTest"), "xieY", "http", "qingQFSh", "GET", "jieKDZh", address,
				"jieKDZhCSh", "{\"q\":\"##\"}", "keBCSh", "{\"query\":[\"v\"]}").getJSONObject("data");
		assertEquals("q=v", data.getString("query"));
	}

	@Test
	public void valuesAddressesAndAnswersOfAnyFormGoThrough() throws Exception {
		String id = saveInterface("POST", "1", "");
		JSONObject data = json(get("/rest/jieKDY/" + id), "keBCSh",
				"{\"header\":[\"a$1\"],\"query\":[\"q\"],\"body\":[\"say \\\"hi\\\" \\\\ $0\"]}").getJSONObject("data");
		assertEquals("a$1", data.getString("token"));
		assertEquals("say \"hi\" \\ $0", new JSONObject(data.getString("body")).getString("name"));
		String root = address.substring(0, address.indexOf("/api"));
		// The server root without a path: its echo reports path /.
		assertEquals("/", json(get("/rest/jieKDY/onlineTest"), "xieY", "http", "qingQFSh", "GET", "jieKDZh", root)
				.getJSONObject("data").getString("path"));
		// A JSON array answer comes back under data as an array.
		assertEquals(2, json(get("/rest/jieKDY/onlineTest"), "xieY", "http", "qingQFSh", "GET", "jieKDZh", root + "/list")
				.getJSONArray("data").length());
		// A plain text answer comes back under data as a string.
		assertEquals("ok, 好", json(get("/rest/jieKDY/onlineTest"), "xieY", "http", "qingQFSh", "GET", "jieKDZh",
				root + "/text").getString("data"));
	}

	@Test
	public void cloneCopiesTheInterface() throws Exception {
		String id = saveInterface("POST", "1", "{}");
		// Cloning answers the new interface itself.
		JSONObject copy = json(post("/rest/jieKDY/clone"), "id", id);
		JSONObject original = json(get("/rest/jiekouguanli/" + id));
		// The copy gets _克隆 added to its name; its request settings and platform match the
		// source's.
		assertEquals("回声_克隆", copy.getString("jieKMCh"));
		for (String field : new String[] { "xieY", "qingQFSh", "jieKDZh", "qingQTCSh", "jieKCSh", "keBCSh" }) {
			assertEquals(original.getString(field), copy.getString(field));
		}
		assertEquals(original.getJSONObject("jieKPT").getString("id"), copy.getJSONObject("jieKPT").getString("id"));
	}
}
