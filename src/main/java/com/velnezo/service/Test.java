/*
 * Console entry point that passes a fixed template, the "{}" marker and a one-element array to
 * ZdbaoStringUtils.fillTemplet and prints the returned text.
 */
package com.velnezo.service;

import com.velnezo.common.ZdbaoStringUtils;

public class Test {
	public static void main(String[] args) {
		String templet = "示例应用android最新版本下载地址：\n" +
				"{}" +
				"点击链接将直接下载。\n"+
				"【示例商务】";
		String[] paras = {"http://www.sample-app.example/release/app.apk"};
		paras = new String[]{"#"};
		String content = ZdbaoStringUtils.fillTemplet(templet, "{}", paras);
		System.out.println(content);
	}
}
