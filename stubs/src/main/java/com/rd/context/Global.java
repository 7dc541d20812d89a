// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import com.rd.util.NumberUtils;

/**
 * Site settings from global.properties on the classpath; a JVM system property of the same name
 * overrides a value.
 */
public class Global {
	private static final Properties PROPS = new Properties();

	static {
		InputStream in = Global.class.getClassLoader().getResourceAsStream("global.properties");
		try {
			if (in != null) {
				PROPS.load(new InputStreamReader(in, "UTF-8"));
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getValue(String key) {
		return System.getProperty(key, PROPS.getProperty(key));
	}

	public static int getInt(String key) {
		return NumberUtils.getInt(getValue(key));
	}

	public static String getWebid() {
		return getValue("webid");
	}
}
