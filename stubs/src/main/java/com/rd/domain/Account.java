// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class Account {
	private long id;
	private double total;
	private double use_money;
	private double no_use_money;
	private double collection;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public double getTotal() { return total; }
	public void setTotal(double total) { this.total = total; }
	public double getUse_money() { return use_money; }
	public void setUse_money(double use_money) { this.use_money = use_money; }
	public double getNo_use_money() { return no_use_money; }
	public void setNo_use_money(double no_use_money) { this.no_use_money = no_use_money; }
	public double getCollection() { return collection; }
	public void setCollection(double collection) { this.collection = collection; }
}
