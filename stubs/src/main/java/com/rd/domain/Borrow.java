// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class Borrow {
	private long id;
	private long user_id;
	private String name;
	private int status;
	private String type;
	private String account;
	private String account_yes;
	private double apr;
	private int award;
	private double part_account;
	private double funds;
	private String content;
	private int flow_count;
	private int flow_money;
	private int is_fast;
	private int is_flow;
	private int is_jin;
	private int is_mb;
	private int is_xin;
	private int is_student;
	private int isday;
	private String lowest_account;
	private String most_account;
	private String pwd;
	private String style;
	private String tender_times;
	private String time_limit;
	private int time_limit_day;
	private String use;
	private String valid_time;
	private String verify_time;
	private String verify_remark;
	private String addtime;
	private String addip;
	private String repayment_account;
	private String borrow_time;
	private int open_tender;
	private String vouch_user;
	private String vouch_award;
	private String vouch_account;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getUser_id() { return user_id; }
	public void setUser_id(long user_id) { this.user_id = user_id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getAccount_yes() { return account_yes; }
	public void setAccount_yes(String account_yes) { this.account_yes = account_yes; }
	public double getApr() { return apr; }
	public void setApr(double apr) { this.apr = apr; }
	public int getAward() { return award; }
	public void setAward(int award) { this.award = award; }
	public double getPart_account() { return part_account; }
	public void setPart_account(double part_account) { this.part_account = part_account; }
	public double getFunds() { return funds; }
	public void setFunds(double funds) { this.funds = funds; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public int getFlow_count() { return flow_count; }
	public void setFlow_count(int flow_count) { this.flow_count = flow_count; }
	public int getFlow_money() { return flow_money; }
	public void setFlow_money(int flow_money) { this.flow_money = flow_money; }
	public int getIs_fast() { return is_fast; }
	public void setIs_fast(int is_fast) { this.is_fast = is_fast; }
	public int getIs_flow() { return is_flow; }
	public void setIs_flow(int is_flow) { this.is_flow = is_flow; }
	public int getIs_jin() { return is_jin; }
	public void setIs_jin(int is_jin) { this.is_jin = is_jin; }
	public int getIs_mb() { return is_mb; }
	public void setIs_mb(int is_mb) { this.is_mb = is_mb; }
	public int getIs_xin() { return is_xin; }
	public void setIs_xin(int is_xin) { this.is_xin = is_xin; }
	public int getIs_student() { return is_student; }
	public int getIsday() { return isday; }
	public void setIsday(int isday) { this.isday = isday; }
	public String getLowest_account() { return lowest_account; }
	public void setLowest_account(String lowest_account) { this.lowest_account = lowest_account; }
	public String getMost_account() { return most_account; }
	public void setMost_account(String most_account) { this.most_account = most_account; }
	public String getPwd() { return pwd; }
	public void setPwd(String pwd) { this.pwd = pwd; }
	public String getStyle() { return style; }
	public void setStyle(String style) { this.style = style; }
	public String getTender_times() { return tender_times; }
	public void setTender_times(String tender_times) { this.tender_times = tender_times; }
	public String getTime_limit() { return time_limit; }
	public void setTime_limit(String time_limit) { this.time_limit = time_limit; }
	public int getTime_limit_day() { return time_limit_day; }
	public void setTime_limit_day(int time_limit_day) { this.time_limit_day = time_limit_day; }
	public String getUse() { return use; }
	public void setUse(String use) { this.use = use; }
	public String getValid_time() { return valid_time; }
	public void setValid_time(String valid_time) { this.valid_time = valid_time; }
	public String getVerify_time() { return verify_time; }
	public void setVerify_time(String verify_time) { this.verify_time = verify_time; }
	public String getVerify_remark() { return verify_remark; }
	public void setVerify_remark(String verify_remark) { this.verify_remark = verify_remark; }
	public String getAddtime() { return addtime; }
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAddip() { return addip; }
	public void setAddip(String addip) { this.addip = addip; }
	public String getRepayment_account() { return repayment_account; }
	public void setRepayment_account(String repayment_account) { this.repayment_account = repayment_account; }
	public String getBorrow_time() { return borrow_time; }
	public void setBorrow_time(String borrow_time) { this.borrow_time = borrow_time; }
	public int getOpen_tender() { return open_tender; }
	public void setOpen_tender(int open_tender) { this.open_tender = open_tender; }
	public String getVouch_user() { return vouch_user; }
	public void setVouch_user(String vouch_user) { this.vouch_user = vouch_user; }
	public String getVouch_award() { return vouch_award; }
	public void setVouch_award(String vouch_award) { this.vouch_award = vouch_award; }
	public String getVouch_account() { return vouch_account; }
	public void setVouch_account(String vouch_account) { this.vouch_account = vouch_account; }
}
