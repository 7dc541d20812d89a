// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

public class DetailCollection {
	private long borrow_id;
	private String borrow_name;
	private String repay_time;
	private String username;
	private int order;
	private String time_limit;
	private String repay_account;
	private String capital;
	private String interest;
	private String late_interest;
	private int late_days;
	private int status;

	public long getBorrow_id() { return borrow_id; }
	public void setBorrow_id(long borrow_id) { this.borrow_id = borrow_id; }
	public String getBorrow_name() { return borrow_name; }
	public void setBorrow_name(String borrow_name) { this.borrow_name = borrow_name; }
	public String getRepay_time() { return repay_time; }
	public void setRepay_time(String repay_time) { this.repay_time = repay_time; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public int getOrder() { return order; }
	public void setOrder(int order) { this.order = order; }
	public String getTime_limit() { return time_limit; }
	public void setTime_limit(String time_limit) { this.time_limit = time_limit; }
	public String getRepay_account() { return repay_account; }
	public void setRepay_account(String repay_account) { this.repay_account = repay_account; }
	public String getCapital() { return capital; }
	public void setCapital(String capital) { this.capital = capital; }
	public String getInterest() { return interest; }
	public void setInterest(String interest) { this.interest = interest; }
	public String getLate_interest() { return late_interest; }
	public void setLate_interest(String late_interest) { this.late_interest = late_interest; }
	public int getLate_days() { return late_days; }
	public void setLate_days(int late_days) { this.late_days = late_days; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
}
