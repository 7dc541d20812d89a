/*
 * Serves the two mobile withdrawal steps. initnewcash checks the bank card, real-name and phone
 * status, then returns the user's cards and balances as JSON passed through
 * ZdbaoStringUtils.encryptionJson. tonewcash finds the chosen card, validates the request with
 * checkNewCash and, for webid "jsy", applies a count limit. It then calls AccountService.newCash
 * with a cash-freeze AccountLog and prints a resCode/resMsg pair. uid, money and paypassword come
 * in through setters before either method runs.
 */
package com.velnezo.action.invest;

import com.rd.context.Constant;
import com.rd.context.Global;
import com.rd.domain.AccountCash;
import com.rd.domain.AccountLog;
import com.rd.domain.User;
import com.rd.exception.AccountException;
import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.model.UserAccountSummary;
import com.rd.model.account.AccountModel;
import com.rd.service.AccountService;
import com.rd.service.UserService;
import com.rd.tool.coder.MD5;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InvestToNewcashAction extends BaseOauthAction
{
    private long   uid;
    private long   id;
    /**
     * Kept as the raw request string; it is stored as the cash total and parsed separately
     * wherever a number is needed.
     */
    private String money;
    private String paypassword;
    
    private UserService    userService;
    private AccountService accountService;
    
    @SuppressWarnings("unchecked")
    public String initnewcash()
        throws Exception
    {
        User user = userService.getUserById(uid);
        AccountModel detailAct = accountService.getAccount(uid);
        
        String checkMsg = "";
        // Each failing check overwrites checkMsg, so when several fail the last one wins: phone
        // beats real-name, which beats the bank-card message.
        if (detailAct == null || StringUtils.isNull(detailAct.getBankaccount()).equals(""))
        {
            checkMsg = "请先在平台网站填写银行卡号";
        }
        if (user.getReal_status() == null || !user.getReal_status().equals("1"))
        {
            checkMsg = "您还未通过实名认证";
        }
        if (user.getPhone_status() == null || !user.getPhone_status().equals("1"))
        {
            checkMsg = "您还未通过手机认证";
        }
        
        if (!checkMsg.equals(""))
        {
            // The error reply keeps the same keys with empty values, so the client always gets the
            // same JSON shape.
            JsonUtil util = new JsonUtil();
            util.addJson("bankList", "");
            util.addJson("resMsg", checkMsg);
            util.addJson("total", "");
            util.addJson("use_money", "");
            util.addJson("no_use_money", "");
            JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
            return null;
        }
        SearchParam param = new SearchParam();
        param.setUsername(user.getUsername());
        // Cards come from the first page of account models filtered by username; each becomes a
        // bankaccount/bankname map, with a null bank name sent as blank.
        PageDataList plist = accountService.getUserAccountModel(1, param);
        List<AccountModel> list = plist.getList();
        List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
        for (AccountModel model : list)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("bankaccount", model.getBankaccount());
            map.put("bankname", ZdbaoStringUtils.nullToBlank(model.getBankname()));
            jsonList.add(map);
        }
        JsonUtil util = new JsonUtil();
        util.addJson("bankList", jsonList);
        util.addJson("resMsg", "");
        // Reaching this line requires detailAct to be non-null, which the bank-card check above
        // ensures.
        util.addJson("total", ZdbaoStringUtils.formatDouble2(detailAct.getTotal()));
        util.addJson("use_money", ZdbaoStringUtils.formatDouble2(detailAct.getUse_money()));
        util.addJson("no_use_money", ZdbaoStringUtils.formatDouble2(detailAct.getNo_use_money()));
        logger.debug(util.toString());
        JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
        return null;
    }
    
    public String tonewcash()
        throws Exception
    {
        User user = userService.getUserById(uid);
        AccountModel detailAct = null;
        AccountCash cash = new AccountCash();
        String bankAccount = request.getParameter("bankaccount");
        // A blank bankaccount skips the lookup, leaving detailAct null, so the reply becomes the
        // "account does not exist" message.
        if (!StringUtils.isBlank(bankAccount))
        {
            detailAct = accountService.getAccountByBankAccount(user.getUser_id(), bankAccount);
        }
        String checkMsg = "";
        String keys = "";
        String values = "";
        if (detailAct == null)
        {
            checkMsg = "您的银行帐号不存在，请确认";
            keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
            values = CommonProviderUtil.combineStrs("0", "%#", checkMsg);
            printData(keys, values);
            return null;
        }
        checkMsg = checkNewCash(user, detailAct);
        if (checkMsg.equals(""))
        {
            // 判断是否超过成功取现次数
            if (StringUtils.isNull(Global.getWebid()).equals("jsy"))
            {
                // Example: with cash_Num 3, a count of 3 from getAccountCashList(uid, 1) rejects
                // the request before anything is written.
                int cash_Num = Global.getInt("cash_Num");
                int cashNum = accountService.getAccountCashList(uid, 1);
                if (cashNum >= cash_Num)
                {
                    message("今日已成功提现" + cash_Num + "次，请明天再来提现", "/member/cash.html");
                    keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
                    values =
                        CommonProviderUtil.combineStrs("0", "%#", "今日已成功提现" + cash_Num
                            + "次，请明天再来提现");
                    printData(keys, values);
                    return null;
                }
            }
            cash.setUser_id(uid);
            cash.setBank(detailAct.getBank());
            cash.setAccount(detailAct.getBankaccount());
            cash.setBranch(detailAct.getBranch());
            // addtime is the current Unix time in seconds, stored as a string.
            cash.setAddtime(new Date().getTime() / 1000 + "");
            cash.setAddip(getRequestIp());
            // The total keeps the submitted string, while newCash receives the parsed double.
            cash.setTotal(money);
            double moneyd = NumberUtils.getDouble(money);
            AccountLog log =
                new AccountLog(uid, Constant.CASH_FROST, 1L, getTimeStr(), getRequestIp());
            log.setRemark("来自手机的提现：提现冻结" + money + "元");
            
            // 提现 执行
            boolean isOk = true;
            try
            {
                accountService.newCash(cash, detailAct, moneyd, log);
            }
            catch (AccountException e)
            {
                // The AccountException message is passed to the client as it is; other exceptions
                // get the generic busy message.
                isOk = false;
                checkMsg = e.getMessage();
                logger.error(e.getMessage(), e.getCause());
            }
            catch (Exception e)
            {
                isOk = false;
                checkMsg = "系统繁忙，提现失败,请稍后再试！";
                logger.error(e.getMessage());
                e.printStackTrace();
            }
            if (isOk)
            {
                checkMsg = "申请提现成功，请等待管理员审核";
                keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
                values = CommonProviderUtil.combineStrs("1", "%#", checkMsg);
                printData(keys, values);
            }
            else
            {
                keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
                values = CommonProviderUtil.combineStrs("0", "%#", checkMsg);
                printData(keys, values);
            }
        }
        else
        {
            keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
            values = CommonProviderUtil.combineStrs("0", "%#", checkMsg);
            printData(keys, values);
        }
        return null;
    }
    
    /**
     * 提现可用性验证
     * 
     * @param user
     *            用户类
     * @param detailAct
     *            要操作的用户账号
     * @return 错误信息(空则是成功)
     */
    private String checkNewCash(User user, AccountModel detailAct)
    {
        // Returns "" when every check passes, otherwise the first failing message. The order is
        // pay password present, digest match, amount present, balance, then the site-specific
        // net-asset and whole-number rules, and finally the minimum amount.
        String s = "";
        String paypwdStr = StringUtils.isNull(paypassword);
        String mypaypwd = StringUtils.isNull(user.getPaypassword());
        String site_id = StringUtils.isNull(Global.getValue("webid"));
        double lowest_cash;
        double cash_money;
        // The summary is loaded before any check, even though only the net-asset rule for two
        // sites uses it.
        UserAccountSummary uas = accountService.getUserAccountSummary(user.getUser_id());
        
        if (paypwdStr.equals(""))
        {
            s = "请输入支付密码";
            return s;
        }
        MD5 md5 = new MD5();
        // The stored pay password is an MD5 digest, so the submitted value is hashed before the
        // comparison.
        paypwdStr = md5.getMD5ofStr(paypwdStr);
        if (!mypaypwd.equals(paypwdStr))
        { // 密码错误
            s = "支付密码不正确";
            return s;
        }
        lowest_cash = NumberUtils.getDouble(Global.getValue("lowest_cash"));
        cash_money = NumberUtils.getDouble(money);
        if (money == null)
        {
            s = "您的提现金额不能为空！";
            return s;
        }
        if (cash_money > NumberUtils.format2(detailAct.getUse_money()))
        {
            s = "您的提现金额大于你所有的可用余额";
            return s;
        }
        // Applies only when webid is "zrzb" or "xdcf".
        if (cash_money > uas.getAccountOwnMoney() && (site_id.equals("zrzb") || site_id.equals("xdcf")))
        {
            s = "您的提现金额大于你的净资产";
            return s;
        }
        // Applies only when webid is "huidai"; for example, 10.5 is rejected.
        if ((Math.floor(cash_money) != cash_money) && (site_id.equals("huidai")))
        {
            s = "提现金额只能为整数！";
            return s;
        }
        if (cash_money < lowest_cash)
        {
            // The limit is a double, so lowest_cash 100 with a request of 50 reads "提现不能低于100.0元".
            s = "提现不能低于" + (lowest_cash) + "元";
            return s;
        }
        return s;
    }
    
    public long getUid()
    {
        return uid;
    }
    
    public void setUid(long uid)
    {
        this.uid = uid;
    }
    
    public long getId()
    {
        return id;
    }
    
    public void setId(long id)
    {
        this.id = id;
    }
    
    public String getMoney()
    {
        return money;
    }
    
    public void setMoney(String money)
    {
        this.money = money;
    }
    
    public String getPaypassword()
    {
        return paypassword;
    }
    
    public void setPaypassword(String paypassword)
    {
        this.paypassword = paypassword;
    }
    
    public void setUserService(UserService userService)
    {
        this.userService = userService;
    }
    
    public void setAccountService(AccountService accountService)
    {
        this.accountService = accountService;
    }
}
