// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

public class CollectSummary {
	private String collectTime;
	private double collectMoney;
	private double collectInterest;

	public String getCollectTime() { return collectTime; }
	public void setCollectTime(String collectTime) { this.collectTime = collectTime; }
	public double getCollectMoney() { return collectMoney; }
	public void setCollectMoney(double collectMoney) { this.collectMoney = collectMoney; }
	public double getCollectInterest() { return collectInterest; }
	public void setCollectInterest(double collectInterest) { this.collectInterest = collectInterest; }
}
