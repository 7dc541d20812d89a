package com.velnezo.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads properties files from the classpath as UTF-8; each file is loaded once.
 */
public class CommonProperty {

	private static final Map<String, Properties> FILES = new ConcurrentHashMap<String, Properties>();

	/**
	 * The value of key in the named properties file, or null when the file or key is absent.
	 */
	public static String getProperty(String file, String key) {
		Properties props = FILES.get(file);
		if (props == null) {
			props = new Properties();
			InputStream in = CommonProperty.class.getClassLoader().getResourceAsStream(file);
			if (in != null) {
				try {
					props.load(new InputStreamReader(in, "UTF-8"));
					in.close();
				} catch (IOException e) {
					throw new IllegalStateException("cannot read " + file, e);
				}
			}
			FILES.put(file, props);
		}
		return props.getProperty(key);
	}
}
