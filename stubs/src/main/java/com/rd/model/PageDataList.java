// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

import java.util.List;

import com.rd.tool.Page;

public class PageDataList {
	private Page page;
	private List list;

	public Page getPage() { return page; }
	public void setPage(Page page) { this.page = page; }
	public List getList() { return list; }
	public void setList(List list) { this.list = list; }
}
