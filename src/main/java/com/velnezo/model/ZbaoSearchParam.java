package com.velnezo.model;

import com.rd.model.SearchParam;

/**
 * The invest list's filters: borrow use, time limit and keywords.
 */
public class ZbaoSearchParam extends SearchParam {
	private String use;
	private String time_limit;

	public ZbaoSearchParam(String use, String time_limit, String keywords) {
		this.use = use;
		this.time_limit = time_limit;
		setKeywords(keywords);
	}

	public String getUse() {
		return use;
	}

	public String getTime_limit() {
		return time_limit;
	}
}
