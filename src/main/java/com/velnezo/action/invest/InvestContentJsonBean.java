/*
 * Holds one investment listing as a serializable JavaBean. Each field is private and is reached
 * only through a plain getter and setter pair with no checks or conversions, so unset fields keep
 * Java's defaults of 0 or null. Its property names match the keys InvestListAction writes for
 * every listing, such as award_account, lave_time, biaoType and is_mb. It also has fields that
 * action does not write, such as content, lowest_account, most_account and imgArray.
 */
package com.velnezo.action.invest;

import java.io.Serializable;

public class InvestContentJsonBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored or transmitted instances readable after compatible
	 * edits; changing it makes earlier serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = -8809255354318658380L;
	
	private long id;
	private String title;
	private String account;
	private double apr;
	private String use;
	/**
	 * 1:表示按百分比投资
	 * 2:表示固定额度投资
	 */
	private String award;
	/**
	 * 奖励金额
	 */
	private String award_account;
	
	/**
	 * In the list action the reward amount comes from part_account when the award is a percentage
	 * and from funds when it is fixed; here both stay doubles while award_account is a String, so
	 * whoever fills the bean must convert the number.
	 */
	private double part_account;
	private double funds;
	/**
	 * The list action sends scale in percent, multiplying the borrowed fraction by 100 before
	 * formatting, so 0.35 goes out as about 35.
	 */
	private double scale;
	/**
	 * 还款方式
	 */
	private String invest_type;
	/**
	 * 剩余投标时间
	 */
	private String lave_time;
	private String time_limit;
	private long time_limit_day;
	private int credit_jifen;
	private String credit_pic;
	private String username;
	private String pic;
	private String content; 	//标的内容
	private String lowest_account;
	private String most_account;
	private String tender_times;
	private String verify_time;
	private String other;
	/**
	 * In the list action only type ZdbaoConstants.BIAO_TYPE_4 gets nonzero flow values; every
	 * other type sends 0 for the three flow fields below.
	 */
	private int biaoType;
	/*
	 * 1:表示设置了密码的标，否则为0
	 */
	private int is_mb;
	/**
	 * The three flow fields describe a listing sold in equal shares. alreadyFlow is the invested
	 * money divided by minFlowMoney using integer division, and laveFlow is the share count minus
	 * alreadyFlow; e.g. 5000 invested at 100 per share gives 50 sold, and 80 shares leave 30.
	 */
	private int minFlowMoney;
	private int alreadyFlow;
	private int laveFlow;
	//标的题目下包含的图片的地址
	private String[] imgArray;
	
	
	
	public int getMinFlowMoney() {
		return minFlowMoney;
	}
	
	public String[] getImgArray() {
		return imgArray;
	}
	/**
	 * Stores the caller's array reference without copying, and the getter hands back that same
	 * array, so edits through either side change the bean's content.
	 */
	public void setImgArray(String[] imgArray) {
		this.imgArray = imgArray;
	}
	public void setMinFlowMoney(int minFlowMoney) {
		this.minFlowMoney = minFlowMoney;
	}
	
	public int getAlreadyFlow() {
		return alreadyFlow;
	}

	public void setAlreadyFlow(int alreadyFlow) {
		this.alreadyFlow = alreadyFlow;
	}

	public String getAward_account() {
		return award_account;
	}
	public void setAward_account(String award_account) {
		this.award_account = award_account;
	}
	public int getLaveFlow() {
		return laveFlow;
	}
	public void setLaveFlow(int laveFlow) {
		this.laveFlow = laveFlow;
	}
	public int getIs_mb() {
		return is_mb;
	}
	public void setIs_mb(int is_mb) {
		this.is_mb = is_mb;
	}
	public int getBiaoType() {
		return biaoType;
	}
	public void setBiaoType(int biaoType) {
		this.biaoType = biaoType;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getUse() {
		return use;
	}
	public void setUse(String use) {
		this.use = use;
	}
	public double getPart_account() {
		return part_account;
	}
	public void setPart_account(double part_account) {
		this.part_account = part_account;
	}
	public String getTime_limit() {
		return time_limit;
	}
	public void setTime_limit(String time_limit) {
		this.time_limit = time_limit;
	}
	public String getCredit_pic() {
		return credit_pic;
	}
	public void setCredit_pic(String credit_pic) {
		this.credit_pic = credit_pic;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getLowest_account() {
		return lowest_account;
	}
	public void setLowest_account(String lowest_account) {
		this.lowest_account = lowest_account;
	}
	public String getMost_account() {
		return most_account;
	}
	public void setMost_account(String most_account) {
		this.most_account = most_account;
	}
	public String getTender_times() {
		return tender_times;
	}
	public void setTender_times(String tender_times) {
		this.tender_times = tender_times;
	}
	public String getVerify_time() {
		return verify_time;
	}
	public void setVerify_time(String verify_time) {
		this.verify_time = verify_time;
	}
	public double getApr() {
		return apr;
	}
	public void setApr(double apr) {
		this.apr = apr;
	}
	public double getFunds() {
		return funds;
	}
	public void setFunds(double funds) {
		this.funds = funds;
	}
	public double getScale() {
		return scale;
	}
	public void setScale(double scale) {
		this.scale = scale;
	}
	public String getLave_time() {
		return lave_time;
	}
	public void setLave_time(String lave_time) {
		this.lave_time = lave_time;
	}
	public long getTime_limit_day() {
		return time_limit_day;
	}
	public void setTime_limit_day(long time_limit_day) {
		this.time_limit_day = time_limit_day;
	}
	public int getCredit_jifen() {
		return credit_jifen;
	}
	public void setCredit_jifen(int credit_jifen) {
		this.credit_jifen = credit_jifen;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public String getInvest_type() {
		return invest_type;
	}
	public void setInvest_type(String invest_type) {
		this.invest_type = invest_type;
	}
	public String getAward() {
		return award;
	}
	public void setAward(String award) {
		this.award = award;
	}

}
