// Stand-in for the host platform's bap.util.StringUtil (the platform is not part of this project).
package bap.util;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {
	public static boolean isEmpty(String s) {
		return StringUtils.isEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return StringUtils.isNotEmpty(s);
	}

	public static boolean isBlank(String s) {
		return StringUtils.isBlank(s);
	}

	public static boolean isNotBlank(String s) {
		return StringUtils.isNotBlank(s);
	}

	public static boolean isNumeric(String s) {
		return StringUtils.isNumeric(s);
	}
}
