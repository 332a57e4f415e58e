// Stand-in for the host platform's bap.core.config.util.web.CurrentInfo (the platform is not part of this project).
package bap.core.config.util.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The request and response of the current thread, as Spring MVC holds them; null outside a request.
 */
public class CurrentInfo {
	private static ServletRequestAttributes attributes() {
		return (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
	}

	public static HttpServletRequest getRequest() {
		return attributes() == null ? null : attributes().getRequest();
	}

	public static HttpServletResponse getResponse() {
		return attributes() == null ? null : attributes().getResponse();
	}
}
