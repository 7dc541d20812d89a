// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.util;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/** Builds a JSON object key by key. */
public class JsonUtil {
	private final JSONObject json = new JSONObject();

	public void addJson(String key, Object value) {
		json.put(key, value);
	}

	@Override
	public String toString() {
		return json.toString();
	}

	/** Writes text to the current Struts response. */
	public static void printJson(String text) throws IOException {
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/json;charset=utf-8");
		response.setHeader("Cache-Control", "no-cache");
		PrintWriter out = response.getWriter();
		out.print(text);
		out.flush();
	}
}
