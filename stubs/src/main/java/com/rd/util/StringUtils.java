// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.util;

public class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** The text, or "" for null. */
	public static String isNull(String s) {
		return s == null ? "" : s;
	}
}
