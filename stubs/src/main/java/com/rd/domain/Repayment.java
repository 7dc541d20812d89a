// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class Repayment {
	private long id;
	private int status;
	private int order;
	private String repayment_time;
	private String repayment_account;
	private String interest;
	private String forfeit;
	private String late_interest;
	private int late_days;
	private String borrow_name;
	private String time_limit;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public int getOrder() { return order; }
	public void setOrder(int order) { this.order = order; }
	public String getRepayment_time() { return repayment_time; }
	public void setRepayment_time(String repayment_time) { this.repayment_time = repayment_time; }
	public String getRepayment_account() { return repayment_account; }
	public void setRepayment_account(String repayment_account) { this.repayment_account = repayment_account; }
	public String getInterest() { return interest; }
	public void setInterest(String interest) { this.interest = interest; }
	public String getForfeit() { return forfeit; }
	public void setForfeit(String forfeit) { this.forfeit = forfeit; }
	public String getLate_interest() { return late_interest; }
	public void setLate_interest(String late_interest) { this.late_interest = late_interest; }
	public int getLate_days() { return late_days; }
	public void setLate_days(int late_days) { this.late_days = late_days; }
	public String getBorrow_name() { return borrow_name; }
	public void setBorrow_name(String borrow_name) { this.borrow_name = borrow_name; }
	public String getTime_limit() { return time_limit; }
	public void setTime_limit(String time_limit) { this.time_limit = time_limit; }
}
