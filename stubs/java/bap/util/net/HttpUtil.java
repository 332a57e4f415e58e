// Stand-in for the host platform's bap.util.net.HttpUtil (the platform is not part of this project).
package bap.util.net;

import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;

/**
 * Sends a request to host + path with the query parameters and headers, and gives the response,
 * whose entity the caller reads. The method argument is informational: each call sends its own.
 */
public class HttpUtil {
	private static final HttpClient CLIENT = HttpClients.createDefault();

	private static HttpResponse send(HttpRequestBase request, String host, String path, Map<String, String> headers,
			Map<String, String> querys) throws Exception {
		URIBuilder uri = new URIBuilder(host + path);
		for (Map.Entry<String, String> query : querys.entrySet()) {
			uri.addParameter(query.getKey(), query.getValue());
		}
		request.setURI(uri.build());
		for (Map.Entry<String, String> header : headers.entrySet()) {
			request.setHeader(header.getKey(), header.getValue());
		}
		return CLIENT.execute(request);
	}

	private static HttpResponse sendBody(HttpEntityEnclosingRequestBase request, String host, String path,
			Map<String, String> headers, Map<String, String> querys, String body) throws Exception {
		request.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
		return send(request, host, path, headers, querys);
	}

	public static HttpResponse doGet(String host, String path, String method, Map<String, String> headers,
			Map<String, String> querys) throws Exception {
		return send(new HttpGet(), host, path, headers, querys);
	}

	public static HttpResponse doPost(String host, String path, String method, Map<String, String> headers,
			Map<String, String> querys, String body) throws Exception {
		return sendBody(new HttpPost(), host, path, headers, querys, body);
	}

	public static HttpResponse doPut(String host, String path, String method, Map<String, String> headers,
			Map<String, String> querys, String body) throws Exception {
		return sendBody(new HttpPut(), host, path, headers, querys, body);
	}

	public static HttpResponse doDelete(String host, String path, String method, Map<String, String> headers,
			Map<String, String> querys) throws Exception {
		return send(new HttpDelete(), host, path, headers, querys);
	}
}
