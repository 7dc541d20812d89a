// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number parsing that gives 0 for blank or bad text. */
public class NumberUtils {
	public static int getInt(String s) {
		return (int) getDouble(s);
	}

	public static long getLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return (long) getDouble(s);
		}
	}

	public static double getDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Rounded half up to two decimals. */
	public static double format2(double d) {
		return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
