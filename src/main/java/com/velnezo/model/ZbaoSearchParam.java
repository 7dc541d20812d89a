package com.velnezo.model;

import com.rd.model.SearchParam;
import com.rd.util.StringUtils;

import java.util.List;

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

	/** Adds the borrow's use and time limit to the stand-in's conditions. */
	@Override
	public String getSearchParamSql(List<Object> args) {
		StringBuilder sql = new StringBuilder(super.getSearchParamSql(args));
		if (!StringUtils.isBlank(use)) {
			sql.append(" and b.`use`=?");
			args.add(use);
		}
		if (!StringUtils.isBlank(time_limit)) {
			sql.append(" and b.time_limit=?");
			args.add(time_limit);
		}
		return sql.toString();
	}
}
