package com.velnezo.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Reads properties files from the classpath as UTF-8; the file is read again on each call.
 */
public class CommonProperty {

	/**
	 * The value of key in the named properties file, or null when the file or key is absent.
	 */
	public static String getProperty(String file, String key) {
		Properties props = new Properties();
		InputStream in = CommonProperty.class.getClassLoader().getResourceAsStream(file);
		if (in != null) {
			try {
				props.load(new InputStreamReader(in, "UTF-8"));
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + file, e);
			}
		}
		return props.getProperty(key);
	}
}
