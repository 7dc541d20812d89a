// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class BorrowAuto {
	private long id;
	private long user_id;
	private int status;
	private int tender_type;
	private double tender_account;
	private int apr_status;
	private double apr_first;
	private double apr_last;
	private int timelimit_status;
	private int timelimit_month_first;
	private int timelimit_month_last;
	private int timelimit_day_first;
	private int timelimit_day_last;
	private int borrow_credit_status;
	private int borrow_credit_first;
	private int borrow_credit_last;
	private int award_status;
	private double award_first;
	private int fast_status;
	private int xin_status;
	private int jin_status;
	private int addtime;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getUser_id() { return user_id; }
	public void setUser_id(long user_id) { this.user_id = user_id; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public int getTender_type() { return tender_type; }
	public void setTender_type(int tender_type) { this.tender_type = tender_type; }
	public double getTender_account() { return tender_account; }
	public void setTender_account(double tender_account) { this.tender_account = tender_account; }
	public int getApr_status() { return apr_status; }
	public void setApr_status(int apr_status) { this.apr_status = apr_status; }
	public double getApr_first() { return apr_first; }
	public void setApr_first(double apr_first) { this.apr_first = apr_first; }
	public double getApr_last() { return apr_last; }
	public void setApr_last(double apr_last) { this.apr_last = apr_last; }
	public int getTimelimit_status() { return timelimit_status; }
	public void setTimelimit_status(int timelimit_status) { this.timelimit_status = timelimit_status; }
	public int getTimelimit_month_first() { return timelimit_month_first; }
	public void setTimelimit_month_first(int timelimit_month_first) { this.timelimit_month_first = timelimit_month_first; }
	public int getTimelimit_month_last() { return timelimit_month_last; }
	public void setTimelimit_month_last(int timelimit_month_last) { this.timelimit_month_last = timelimit_month_last; }
	public int getTimelimit_day_first() { return timelimit_day_first; }
	public void setTimelimit_day_first(int timelimit_day_first) { this.timelimit_day_first = timelimit_day_first; }
	public int getTimelimit_day_last() { return timelimit_day_last; }
	public void setTimelimit_day_last(int timelimit_day_last) { this.timelimit_day_last = timelimit_day_last; }
	public int getBorrow_credit_status() { return borrow_credit_status; }
	public void setBorrow_credit_status(int borrow_credit_status) { this.borrow_credit_status = borrow_credit_status; }
	public int getBorrow_credit_first() { return borrow_credit_first; }
	public void setBorrow_credit_first(int borrow_credit_first) { this.borrow_credit_first = borrow_credit_first; }
	public int getBorrow_credit_last() { return borrow_credit_last; }
	public void setBorrow_credit_last(int borrow_credit_last) { this.borrow_credit_last = borrow_credit_last; }
	public int getAward_status() { return award_status; }
	public void setAward_status(int award_status) { this.award_status = award_status; }
	public double getAward_first() { return award_first; }
	public void setAward_first(double award_first) { this.award_first = award_first; }
	public int getFast_status() { return fast_status; }
	public void setFast_status(int fast_status) { this.fast_status = fast_status; }
	public int getXin_status() { return xin_status; }
	public void setXin_status(int xin_status) { this.xin_status = xin_status; }
	public int getJin_status() { return jin_status; }
	public void setJin_status(int jin_status) { this.jin_status = jin_status; }
	public int getAddtime() { return addtime; }
	public void setAddtime(int addtime) { this.addtime = addtime; }
}
