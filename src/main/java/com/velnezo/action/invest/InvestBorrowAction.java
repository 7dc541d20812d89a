/*
 * Publishes a new loan from a mobile request. Request values bound to the action's properties are
 * turned into a BorrowModel by setParamModel. A helper model for the chosen kind then checks the
 * borrower and the data, validate applies net-worth and credit limits, and fillBorrow writes the
 * values onto the helper's getModel object. BorrowService.addBorrow then saves the loan together
 * with a FREEZE account log. The reply is a resCode/resMsg pair through printData, 1 on success
 * and 0 with the failure message.
 */
package com.velnezo.action.invest;

import com.rd.context.Constant;
import com.rd.context.Global;
import com.rd.domain.AccountLog;
import com.rd.domain.Borrow;
import com.rd.domain.UserAmount;
import com.rd.model.DetailUser;
import com.rd.model.UserAccountSummary;
import com.rd.model.borrow.BorrowHelper;
import com.rd.model.borrow.BorrowModel;
import com.rd.service.AccountService;
import com.rd.service.BorrowService;
import com.rd.service.UserAmountService;
import com.rd.service.UserService;
import com.rd.tool.interest.InterestCalculator;
import com.rd.util.DateUtils;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InvestBorrowAction extends BaseOauthAction{
	private BorrowService borrowService;
	private UserService userService;
	private UserAmountService userAmountService;
	private AccountService accountService;


	public void setUserAmountService(UserAmountService userAmountService) {
		this.userAmountService = userAmountService;
	}
	private String name;
	
	private int time_limit = 1;
	private int time_limit_day =1;
	private int isday = 0;
	private int account = 0;
	private double apr;
	private long uid;
	private String use;
	private String style;
	private String lowest_account;
	
	/**
	 * valid_time is a choice from 1 to 6 that chgValidTime turns into a stored id; the default 0
	 * maps to the last id.
	 */
	private int valid_time=0;
	//标种 1:快速借款标,2:净值标,3:秒还标,4:流转标
	private String biaoType;

	//流转标提现金额
	private int flow_money;
	
	/**
	 * pwd is stored on the loan; InvestContentAction reports is_mb 1 for any loan with a non-empty
	 * pwd.
	 */
	private String pwd;
	
	private String award;
	private String award_account;
	private String funds;
	private String content;
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAward_account() {
		return award_account;
	}

	public void setAward_account(String award_account) {
		this.award_account = award_account;
	}

	public String getFunds() {
		return funds;
	}

	public void setFunds(String funds) {
		this.funds = funds;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}
	
	public String getBiaoType() {
		return biaoType;
	}

	public void setBiaoType(String biaoType) {
		this.biaoType = biaoType;
	}

	public String execute() throws Exception{
		// setParamModel and getDetailUser run outside the try, so their exceptions leave execute
		// instead of becoming a resCode 0 reply.
		BorrowModel paramModel = setParamModel();
		DetailUser detailUser = userService.getDetailUser(uid) ;
		String message = "";
		boolean isOk = false;
		BorrowModel addModel = null;
		try{
		// borrow_time is optional and must be yyyy-MM-dd. A malformed date throws ParseException,
		// which is caught below, so its message becomes resMsg.
		String borrow_time =  request.getParameter("borrow_time");

		SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd");  
		if(!StringUtils.isBlank(borrow_time)){
		    Date date = sdf.parse(borrow_time); 
		    paramModel.setBorrow_time(DateUtils.getTimeStr(date));
		}
		// Kind 3 uses helper type 101 and every other kind uses 104.
		int type = 104;
		//秒还标
		if("3".equals(biaoType)){
			type = 101;
		}
		addModel = BorrowHelper.getHelper(type, paramModel);
			// An exception from the helper checks, from fillBorrow or from addBorrow ends in the
			// catch, whose message becomes resMsg. validate instead returns a non-empty message,
			// which skips saving.
			addModel.checkIdentify(detailUser);
			addModel.checkModelData();
			message = validate(paramModel) ;
			if(StringUtils.isEmpty(message) ){//校验通过
				fillBorrow(addModel,paramModel);
				// The log names the borrower as both the user and the other party of a FREEZE
				// entry, with the current time and the client ip.
				AccountLog log = new AccountLog(uid,Constant.FREEZE,uid,getTimeStr(),getRequestIp());
				logger.info(addModel.toString()) ;
				borrowService.addBorrow(addModel, log);
				isOk = true;
			}
		} catch(Exception e){
			message = e.getMessage();
			e.printStackTrace() ;
		}		
		String keys = "";
		String values = "";
		if(isOk == true){
			message = "发标成功！";
			keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
			values = CommonProviderUtil.combineStrs("1", "%#", message);
		}else{
			logger.debug("发标失败！");
			keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
			values = CommonProviderUtil.combineStrs("0", "%#", message);
		}
		printData(keys,values);
		return null;
	}
	/**
	 * Builds a fresh BorrowModel from the bound properties, applying defaults and converting
	 * client codes. It rewrites the apr and lowest_account fields as side effects.
	 */
	private BorrowModel setParamModel(){
		BorrowModel paramModel = new BorrowModel() ;
		paramModel.setName(name);
		// isday 1 makes time_limit_day the term and fixes time_limit at "1". Otherwise time_limit
		// is used with a day count of 1, or 0 for kind 3.
		if(isday == 1){
			paramModel.setTime_limit_day(time_limit_day);
			paramModel.setTime_limit(String.valueOf(1));
		}else{
			paramModel.setTime_limit(String.valueOf(time_limit));
			paramModel.setTime_limit_day(1);
			//秒还标
			if("3".equals(biaoType.trim())){
				paramModel.setTime_limit_day(0);
			}
		}
		paramModel.setIsday(isday);
		paramModel.setAccount(String.valueOf(account));
		String aprStr = String.valueOf(apr);
		// The value is reformatted when more than two digits follow the point. For example, 12.345
		// gives length 6 minus index 2 = 4, which is over 3, so it goes through formatDouble2;
		// 12.5 gives 2 and is kept.
		if(aprStr.length() - aprStr.indexOf(".")>3){
			apr = Double.parseDouble(ZdbaoStringUtils.formatDouble2(apr));
		}
		paramModel.setApr(apr);
		paramModel.setValid_time(String.valueOf(chgValidTime()));
		paramModel.setContent(content);
		paramModel.setPwd(StringUtils.isNull(pwd));
		
		// "bl" stores award_account as part_account with award 1, and "gd" stores it as funds with
		// award 2. A null award becomes the text "null" and, like any other text, gives award 0.
		if ("bl".equals(String.valueOf(award))) {
			paramModel.setAward(1);
			paramModel.setPart_account(NumberUtils.getDouble(award_account));
		} else if ("gd".equals(String.valueOf(award))) {
			paramModel.setAward(2);
			paramModel.setFunds(NumberUtils.getDouble(award_account));
		} else {
			paramModel.setAward(0);
		}
		if(StringUtils.isEmpty(use)){
			paramModel.setUse("244");
		}else{
			paramModel.setUse(use);
		}
		
		//秒还标不设还款方式
		if("3".equals(biaoType.trim())){
			paramModel.setStyle(null);
		}else{
			
			/* app传过来的3、4、5分别转换为0、3、2，其余原样保留 */
			int typeId = NumberUtils.getInt(style);
			// A style that is not 3, 4 or 5 passes through as the number NumberUtils.getInt
			// returns.
			if(typeId == ZdbaoConstants.zdbao_Invest_type_3){
				typeId = ZdbaoConstants.BORROW_STYLE_0;
			}else if(typeId == ZdbaoConstants.zdbao_Invest_type_4){
				typeId = ZdbaoConstants.BORROW_STYLE_3;
			}else if(typeId == ZdbaoConstants.zdbao_Invest_type_5){
				typeId = ZdbaoConstants.BORROW_STYLE_2;
			}
			paramModel.setStyle(String.valueOf(typeId));
		}
		//流转标提现金额
		paramModel.setFlow_money(flow_money);
		if(StringUtils.isEmpty(lowest_account)){
			lowest_account = "50";//默认50
		}
		
		paramModel.setLowest_account(lowest_account);
		paramModel.setMost_account("0");
		
		//如果标种为秒还标
		if("3".equals(biaoType.trim())){
			paramModel.setIs_mb(1);
		}
		//如果标种为净值标
		if("2".equals(biaoType.trim())){
			paramModel.setIs_jin(1);
		}
		//为1时标种为快速借款标
		if("1".equals(biaoType.trim())){
			paramModel.setIs_fast(1);
		}
		//流转标 为4时标种为流转标
		if("4".equals(biaoType.trim())){
			paramModel.setIs_flow(1);
		}		
		
		return paramModel;
	}
	
	/**
	 * Maps 1 to 6 onto the consecutive ids 280 to 285; 0, 7 or any other value gives 286.
	 * InvestContentAction looks up the stored valid_time as a linkage id.
	 */
	private int chgValidTime(){
		if(1 == valid_time)
			return 280;
		else if(2 == valid_time)
			return 281;
		else if(3 == valid_time)
			return 282;
		else if(4 == valid_time)
			return 283;
		else if(5 == valid_time)
			return 284;
		else if(6 == valid_time)
			return 285;
		else 
			return 286;
	}
	
	/**
	 * Writes onto model.getModel(), not onto a new object; execute ignores the returned value and
	 * passes the helper itself to addBorrow. The vouch fields go through StringUtils.isNull
	 * because setParamModel never sets them.
	 */
	private Borrow fillBorrow(BorrowModel model,BorrowModel borrow){
		BorrowModel b = model.getModel() ;
		b.setUser_id(uid);
		
		b.setType(StringUtils.isNull(b.getType()));
		b.setAccount(borrow.getAccount());
		b.setAccount_yes("0");
		b.setName(borrow.getName());
		b.setContent(borrow.getContent());
		b.setUse(borrow.getUse());
		b.setLowest_account(borrow.getLowest_account());
		b.setMost_account(borrow.getMost_account());
		b.setValid_time(borrow.getValid_time());
		b.setPwd(StringUtils.isNull(borrow.getPwd()));
		b.setAward(borrow.getAward());
		b.setFunds(borrow.getFunds());
		b.setPart_account(borrow.getPart_account());
		b.setVouch_user(StringUtils.isNull(borrow.getVouch_user()));
		b.setVouch_award(StringUtils.isNull(borrow.getVouch_award()));
		b.setVouch_account(StringUtils.isNull(borrow.getVouch_account()));
		b.setRepayment_account("0");
		b.setOpen_tender(borrow.getOpen_tender());
		
		
		// The calculator total replaces the "0" written earlier as repayment_account.
		InterestCalculator ic = model.interestCalculator();
		double repayAccount =  ic.getTotalAccount();
		b.setRepayment_account(repayAccount+"");
		b.setAddip(getRequestIp());
		b.setAddtime(getTimeStr());
		
		b.setStyle(borrow.getStyle());
		return b ;
	}
	
	/**
	 * Returns "" when the loan may be published, otherwise the first failing message. Net-value
	 * loans (is_jin 1) are checked on two specific webids only. On one, own money must be at least
	 * 50000. On the other, own money must cover the outstanding net-value repayments plus this
	 * account. A missing summary fails both. Credit loans need credit_use of at least account, so
	 * 10000 against 8000 fails.
	 */
	private String validate( BorrowModel model){
		String validateMsg = "";

		if( !StringUtils.isEmpty(validateMsg) ){
			return validateMsg ;
		}		
		UserAccountSummary uas = accountService.getUserAccountSummary(uid);
		if(model.getIs_jin() == 1 && Global.getWebid().equals("jsdai") && (uas == null || uas.getAccountOwnMoney()<50000) ){
			validateMsg = "您的净资产金额少于五万元，不允许发布净值标!" ;
			return validateMsg ;		
		}
		if(model.getIs_jin() == 1 && Global.getWebid().equals("huidai") && (uas == null || uas.getAccountOwnMoney()<(borrowService.getRepayTotalWithJin(uid)+account))){
				validateMsg = "你的净资产小于净值标待还总额,发标失败!";
			return validateMsg ;
		}
		UserAmount amount =  userAmountService.getUserAmount(uid);
		if(model.getIs_xin() == 1 || model.getIs_student() == 1){//信用标
			if(amount == null || amount.getCredit_use() < account){
				validateMsg = "可用信用额度不足!" ;
				return validateMsg ;
			}
		}	
		return validateMsg ;
	}
	
	/**
	 * Returns a message when any unfinished loan is listed for uid, otherwise ""; a null list
	 * counts as none.
	 */
	private String checkHasUnFinsh(){
		List unfinshList = borrowService.unfinshBorrowList(uid);
		if (unfinshList != null && unfinshList.size() > 0) {
            return "还存在未完成的标！";
        }
		return "";
	}
	
	public void setBorrowService(BorrowService borrowService) {
		this.borrowService = borrowService;
	}

	public void setAccountService(AccountService accountService) {
		this.accountService = accountService;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getTime_limit() {
		return time_limit;
	}
	public void setTime_limit(int time_limit) {
		this.time_limit = time_limit;
	}
	public int getTime_limit_day() {
		return time_limit_day;
	}
	public void setTime_limit_day(int time_limit_day) {
		this.time_limit_day = time_limit_day;
	}
	public int getIsday() {
		return isday;
	}
	public void setIsday(int isday) {
		this.isday = isday;
	}
	public int getAccount() {
		return account;
	}
	public void setAccount(int account) {
		this.account = account;
	}
	public double getApr() {
		return apr;
	}
	public void setApr(double apr) {
		this.apr = apr;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}


	public BorrowService getBorrowService() {
		return borrowService;
	}
	public UserService getUserService() {
		return userService;
	}
	public UserAmountService getUserAmountService() {
		return userAmountService;
	}
	public AccountService getAccountService() {
		return accountService;
	}
	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public int getValid_time() {
		return valid_time;
	}

	public void setValid_time(int valid_time) {
		this.valid_time = valid_time;
	}

	public String getLowest_account() {
		return lowest_account;
	}

	public void setLowest_account(String lowest_account) {
		this.lowest_account = lowest_account;
	}

	public int getFlow_money() {
		return flow_money;
	}

	public void setFlow_money(int flow_money) {
		this.flow_money = flow_money;
	}
	
}
