// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.tool;

/** A page of a list: the first row, the rows per page and the page count. */
public class Page {
	/** Rows per page; the module's own lists (SiteLogServiceImpl) page at 15 too. */
	public static final int ROWS = 15;

	private int total;
	private int currentPage = 1;
	private int pernum = ROWS;
	private int pages;
	private int start;

	public Page() {
	}

	/** currentPage is clamped to 1..pages. */
	public Page(int total, int currentPage, int pernum) {
		this.total = total;
		this.pernum = pernum;
		this.pages = (total + pernum - 1) / pernum;
		this.currentPage = Math.max(1, Math.min(currentPage, pages));
		this.start = (this.currentPage - 1) * pernum;
	}

	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public int getCurrentPage() { return currentPage; }
	public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
	public int getPernum() { return pernum; }
	public int getPages() { return pages; }
	public void setPages(int pages) { this.pages = pages; }
	public int getStart() { return start; }
}
