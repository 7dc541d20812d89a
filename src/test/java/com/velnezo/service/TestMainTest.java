/*
 * Captures System.out as UTF-8 while Test.main runs and restores it in finally. The captured
 * output must be the download text with "#" in the URL slot, ending in a line separator.
 */
package com.velnezo.service;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class TestMainTest extends TestCase {

	public void testMainPrintsDownloadTextWithPlaceholderFilled() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Test.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals("示例应用android最新版本下载地址：\n#点击链接将直接下载。\n【示例商务】" + System.lineSeparator(),
				out.toString("UTF-8"));
	}
}
