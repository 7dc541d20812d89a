// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Dates as unix seconds. */
public class DateUtils {
	public static long getTime(Date date) {
		return date.getTime() / 1000;
	}

	public static String getTimeStr(Date date) {
		return String.valueOf(getTime(date));
	}

	/** Unix seconds as yyyy-MM-dd HH:mm:ss; "" for blank or bad text. */
	public static String dateStr4(String seconds) {
		if (StringUtils.isBlank(seconds)) {
			return "";
		}
		long s = NumberUtils.getLong(seconds);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s * 1000));
	}
}
