/*
 * Reads a request's client address as the servlet container reports it for the connected peer.
 */
package bap.plugins.util;

import javax.servlet.http.HttpServletRequest;

public class ToolsUtil {
	/**
	 * 发起请求的客户端地址
	 */
	public static String getIPAddress(HttpServletRequest request) {
		return request.getRemoteAddr();
	}
}
