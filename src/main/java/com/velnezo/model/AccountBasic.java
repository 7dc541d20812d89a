/*
 * Holds one user's account summary as a serializable bean with plain getters and setters and no
 * logic. AccountBasicMapper fills the name, group, VIP flag and four balance figures from a row,
 * and AccountBasicServiceImpl then adds the latest collection and repayment, interest, award,
 * credit, net worth and borrow totals from other queries. Fields nobody sets stay at 0 for numbers
 * and null for strings.
 */
package com.velnezo.model;

import java.io.Serializable;

/**
 * 账户信息
 */
public class AccountBasic implements Serializable{

	/**
	 * Fixed serialization id; changing it makes copies serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -4041500302772111792L;
	/**
	 * AccountBasicMapper does not read this, so it stays 0 unless setUserId is called.
	 */
	private long userId;//用户Id
	private String username;//用户名
	private String avatarUrl;//用户Logo
	/**
	 * Filled from the type_id column by AccountBasicMapper.
	 */
	private long userGroup; //用户组别
	private double accTotal; //总资产
	private double accUsemoney; //可用余额
	private double accNousemoney; //冻结金额
	private double accCollection; //待收金额
	/**
	 * Copied straight from the vip_status column as an int; nothing here checks that it is 0 or 1.
	 */
	private int vip_status; //代表用户是否是 VIP 会员  1:是  0:否
	/**
	 * Computed in AccountBasicServiceImpl from accTotal and acc_repaytotal, so it is only right
	 * after both are set; for example 5000.0 total with 1200.0 to repay gives 3800.0.
	 */
	private double acc_accountownmoney;//账户净值 = 总资产-待还
	private double acc_newestcollectmoney;//最新收款金额
	/**
	 * Date fields are strings copied from query results, so their format is whatever the database
	 * returns.
	 */
	private String acc_newestcollectdate;//最新收款日期
	private double acc_repaytotal; //待还总额
	private String acc_newestrepaydate;//最新还款日期
	private double acc_newestrepaymoney;//最新还款金额
	/**
	 * Filled with a single sum returned by CollectionDao and stored as given.
	 */
	private double acc_yesinterest;//昨日利息
	private double acc_awardtotal;//奖励总额
	private double acc_credit;//信用总额
	/**
	 * Set together with acc_credit from the same UserAmount, and both stay 0 when that lookup
	 * returns null.
	 */
	private double acc_credituse;//剩余信用总额
	private double acc_collectInterest;//待收利息
	private double acc_borrowTotal;//借款总额
	
	
	public double getAcc_collectInterest() {
		return acc_collectInterest;
	}
	public void setAcc_collectInterest(double acc_collectInterest) {
		this.acc_collectInterest = acc_collectInterest;
	}
	public double getAcc_borrowTotal() {
		return acc_borrowTotal;
	}
	public void setAcc_borrowTotal(double acc_borrowTotal) {
		this.acc_borrowTotal = acc_borrowTotal;
	}
	public double getAcc_accountownmoney() {
		return acc_accountownmoney;
	}
	public void setAcc_accountownmoney(double acc_accountownmoney) {
		this.acc_accountownmoney = acc_accountownmoney;
	}
	public double getAcc_newestcollectmoney() {
		return acc_newestcollectmoney;
	}
	public void setAcc_newestcollectmoney(double acc_newestcollectmoney) {
		this.acc_newestcollectmoney = acc_newestcollectmoney;
	}
	public double getAcc_repaytotal() {
		return acc_repaytotal;
	}
	public void setAcc_repaytotal(double acc_repaytotal) {
		this.acc_repaytotal = acc_repaytotal;
	}
	public double getAcc_newestrepaymoney() {
		return acc_newestrepaymoney;
	}
	public void setAcc_newestrepaymoney(double acc_newestrepaymoney) {
		this.acc_newestrepaymoney = acc_newestrepaymoney;
	}
	public double getAcc_yesinterest() {
		return acc_yesinterest;
	}
	public void setAcc_yesinterest(double acc_yesinterest) {
		this.acc_yesinterest = acc_yesinterest;
	}
	public double getAcc_awardtotal() {
		return acc_awardtotal;
	}
	public void setAcc_awardtotal(double acc_awardtotal) {
		this.acc_awardtotal = acc_awardtotal;
	}
	public int getVip_status() {
		return vip_status;
	}
	public void setVip_status(int vip_status) {
		this.vip_status = vip_status;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public double getAccTotal() {
		return accTotal;
	}
	public void setAccTotal(double accTotal) {
		this.accTotal = accTotal;
	}
	public double getAccUsemoney() {
		return accUsemoney;
	}
	public void setAccUsemoney(double accUsemoney) {
		this.accUsemoney = accUsemoney;
	}
	public double getAccNousemoney() {
		return accNousemoney;
	}
	public void setAccNousemoney(double accNousemoney) {
		this.accNousemoney = accNousemoney;
	}
	public double getAccCollection() {
		return accCollection;
	}
	public void setAccCollection(double accCollection) {
		this.accCollection = accCollection;
	}
	public long getUserGroup() {
		return userGroup;
	}
	public void setUserGroup(long userGroup) {
		this.userGroup = userGroup;
	}
	public String getAcc_newestcollectdate() {
		return acc_newestcollectdate;
	}
	public void setAcc_newestcollectdate(String acc_newestcollectdate) {
		this.acc_newestcollectdate = acc_newestcollectdate;
	}
	public String getAcc_newestrepaydate() {
		return acc_newestrepaydate;
	}
	public void setAcc_newestrepaydate(String acc_newestrepaydate) {
		this.acc_newestrepaydate = acc_newestrepaydate;
	}
	public double getAcc_credit() {
		return acc_credit;
	}
	public void setAcc_credit(double acc_credit) {
		this.acc_credit = acc_credit;
	}
	public double getAcc_credituse() {
		return acc_credituse;
	}
	public void setAcc_credituse(double acc_credituse) {
		this.acc_credituse = acc_credituse;
	}

	
	
}
