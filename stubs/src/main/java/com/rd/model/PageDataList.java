// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

public class PageDataList {
	private com.rd.tool.Page page;
	private java.util.List list;

	public com.rd.tool.Page getPage() { return page; }
	public void setPage(com.rd.tool.Page page) { this.page = page; }
	public java.util.List getList() { return list; }
	public void setList(java.util.List list) { this.list = list; }
}
