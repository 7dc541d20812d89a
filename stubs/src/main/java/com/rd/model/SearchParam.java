// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

public class SearchParam {
	private String type;
	private String borrow_style;
	private String keywords;
	private int order;
	private String username;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getBorrow_style() { return borrow_style; }
	public void setBorrow_style(String borrow_style) { this.borrow_style = borrow_style; }
	public String getKeywords() { return keywords; }
	public void setKeywords(String keywords) { this.keywords = keywords; }
	public int getOrder() { return order; }
	public void setOrder(int order) { this.order = order; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
}
