// Stand-in for the host platform's bap.util.DateUtil (the platform is not part of this project).
package bap.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/** The current time in the given pattern. */
	public static String format(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
