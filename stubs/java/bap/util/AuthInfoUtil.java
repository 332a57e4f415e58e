// Stand-in for the host platform's sign-in service (bap.util.AuthInfoUtil): not rebuilt here.
package bap.util;

import bap.core.config.util.web.CurrentInfo;

import javax.servlet.http.HttpServletRequest;

/**
 * There is no sign-in here: the name is the container's remote user when it has one, else "admin".
 */
public class AuthInfoUtil {
	public static String getLoginName() {
		HttpServletRequest request = CurrentInfo.getRequest();
		if (request != null && request.getRemoteUser() != null) {
			return request.getRemoteUser();
		}
		return "admin";
	}
}
