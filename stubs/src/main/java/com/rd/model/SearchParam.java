// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

import java.util.List;

import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;

public class SearchParam {
	/** The borrow flag of each type 1..5, as the module numbers them (fast, jin, mb, flow, xin). */
	private static final String[] TYPE_FLAGS = { "is_fast", "is_jin", "is_mb", "is_flow", "is_xin" };


	private String type;
	private String borrow_style;
	private String keywords;
	private int order;
	private String username;
	private String dotime1;
	private String dotime2;

	public void setType(String type) { this.type = type; }
	public void setBorrow_style(String borrow_style) { this.borrow_style = borrow_style; }
	public void setKeywords(String keywords) { this.keywords = keywords; }
	public void setOrder(int order) { this.order = order; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public void setDotime1(String dotime1) { this.dotime1 = dotime1; }
	public void setDotime2(String dotime2) { this.dotime2 = dotime2; }

	/**
	 * The conditions on a borrow list (table alias b), each as " and ...", for the filters that
	 * are set: type (the borrow's flag), borrow_style (its style) and keywords (in its name);
	 * their values are added to args in order.
	 */
	public String getSearchParamSql(List<Object> args) {
		StringBuilder sql = new StringBuilder();
		int flag = NumberUtils.getInt(type);
		if (flag >= 1 && flag <= TYPE_FLAGS.length) {
			sql.append(" and b.").append(TYPE_FLAGS[flag - 1]).append("=1");
		}
		if (!StringUtils.isBlank(borrow_style)) {
			sql.append(" and b.style=?");
			args.add(borrow_style);
		}
		if (!StringUtils.isBlank(keywords)) {
			sql.append(" and b.name like ?");
			args.add("%" + keywords + "%");
		}
		return sql.toString();
	}

	/**
	 * The conditions of the days dotime1 to dotime2 (yyyy-MM-dd, both whole days, either may be
	 * left out) on a column of unix seconds, each as " and ..."; their values are added to args.
	 */
	public String getDotimeSql(String column, List<Object> args) {
		StringBuilder sql = new StringBuilder();
		if (!StringUtils.isBlank(dotime1)) {
			sql.append(" and ").append(column).append(">=unix_timestamp(?)");
			args.add(dotime1);
		}
		if (!StringUtils.isBlank(dotime2)) {
			sql.append(" and ").append(column).append("<unix_timestamp(date_add(?, interval 1 day))");
			args.add(dotime2);
		}
		return sql.toString();
	}
}
