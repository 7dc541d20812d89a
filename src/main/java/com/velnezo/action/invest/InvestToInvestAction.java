/*
 * Processes a mobile investment request. execute loads the loan and the user's account, caps the
 * requested amount at the available balance, and runs checkTender on it. It then builds the record
 * with fillTender and hands the tender, a cash log and a protocol to BorrowService.addTender in
 * one call. Checks and exceptions inside the main try block become a resCode of "0" with a
 * message. After a successful tender it may e-mail a contract, auto-verifies a full net-value loan
 * and applies the lottery rule, then prints resCode "1".
 */
package com.velnezo.action.invest;

import com.rd.context.Constant;
import com.rd.context.Global;
import com.rd.domain.Account;
import com.rd.domain.AccountLog;
import com.rd.domain.Borrow;
import com.rd.domain.Protocol;
import com.rd.domain.Tender;
import com.rd.domain.User;
import com.rd.exception.BorrowException;
import com.rd.model.borrow.BorrowHelper;
import com.rd.model.borrow.BorrowModel;
import com.rd.model.borrow.protocol.BorrowProtocol;
import com.rd.service.BorrowService;
import com.rd.service.UserService;
import com.rd.tool.coder.MD5;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;

import java.io.File;
import java.util.Date;

public class InvestToInvestAction extends BaseOauthAction
{
    private long   uid;
    private long   id;
    /**
     * Holds the requested amount. execute overwrites it, first with the balance-capped amount and
     * then with the amount addTender recorded, so the end log shows what was really invested.
     */
    private double money;
    /**
     * Plain pay password from the request; checkTender compares its MD5 digest with the stored
     * one.
     */
    private String paypassword;
    /**
     * Loan password, compared as plain text only when the loan has its own pwd set.
     */
    private String pwd;
    
    private BorrowService borrowService;
    private UserService   userService;
    
    public String execute()
        throws Exception
    {
        // 定义状态变量
        boolean isOk = true;
        // 返回信息
        String chkMsg = "";
        String keys = "";
        String values = "";
        // On every path that reaches the lottery step, this is replaced by the built tender,
        // because a failed check returns early and any exception clears isOk.
        Tender lottery_tender = new Tender();
        try
        {
            logger.info("Begin tender! 用户=" + uid + ",投标=" + id + ",提交的投资金额=" + money);
            // 获取标信息
            BorrowModel model = borrowService.getBorrow(id);
            // Checks use the raw model, while fillTender and addTender take this wrapped form.
            BorrowModel wrapModel = BorrowHelper.getHelper(model); // 包装
            Account act = borrowService.getAccount(uid); // 获取用户账号信息
            
            // Example: money 500 with use_money 300 gives tenderNum 300, and the money field
            // becomes 300 before validation.
            double useMoney = act.getUse_money();
            // 校验是否足够投资
            double tenderNum = money;
            // 若提交的投资金额大于用户可用余额，则投资金额为使用余额
            if (tenderNum > useMoney)
            {
                tenderNum = useMoney;
                setMoney(tenderNum);
            }
            User user = userService.getUserById(uid); // 获取用户的信息
            
            // count only matters for per-share loans (is_flow 1), where checkTender and fillTender
            // both derive the amount from it.
            double count = NumberUtils.getDouble(request.getParameter("count"));
            
            // 检验 提示信息
            chkMsg = checkTender(model, user, act, tenderNum, count);
            
            // A failed check answers at once; since the return sits inside try, the finally block
            // still logs the end line.
            if (!StringUtils.isEmpty(chkMsg))
            { // 存在信息
              
                keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
                values = CommonProviderUtil.combineStrs("0", "%#", chkMsg);
                printData(keys, values);
                return null;
                
            }
            // 生成投资记录
            Tender tender = fillTender(wrapModel, user, tenderNum);
            lottery_tender = tender;
            
            // 账户现金日志
            AccountLog log =
                new AccountLog(user.getUser_id(), Constant.TENDER, model.getUser_id(), getTimeStr(), getRequestIp());
            // The remark is built from the unwrapped model.
            log.setRemark(getLogRemark(wrapModel.getModel()));
            // 生成借款协议
            Protocol protocol =
                new Protocol(tender.getId(), Constant.TENDER_PROTOCOL, getTimeStr(), getRequestIp(), "");
            // 投资处理
            Tender resultTender = borrowService.addTender(tender, wrapModel, act, log, protocol);
            // 记录实际投资金额
            setMoney(NumberUtils.getDouble(resultTender.getMoney()));

            // 签订电子合同
            if (Global.getInt("protocol_toEmail_enable") == 1 && model.getBorrowType() == Constant.TYPE_FLOW)
            { // 签约邮件
                // Runs only when protocol_toEmail_enable is 1 and the loan is of the flow type.
                Long tender_id = tender.getId();
                BorrowProtocol bp = new BorrowProtocol(user, id, tender_id);
                // 电子协议PDF源模板文件存在
                File pdfFile = new File(bp.getInPdfName());
                // The PDF is generated only when the template at getInPdfName exists; the mail
                // step below runs either way.
                if (pdfFile.exists())
                {
                    try
                    {
                        bp.createPdf(); // 生成PDF
                    }
                    catch (Exception e)
                    {
                        // A PDF error is swallowed so the tender, already saved by addTender, is
                        // still reported as a success.
                        e.printStackTrace();
                    }
                }
                // 需求用邮件发送协议的情况
                sendMailWithAttachment(user, id, tender_id);
            }
        }
        catch (BorrowException e)
        {
            // A BorrowException message is shown to the user as it is; other exceptions get the
            // generic busy message below.
            isOk = false;
            chkMsg = e.getMessage();
            logger.debug(e.getMessage(), e.getCause());
            logger.debug(e.getMessage());
        }
        catch (Exception e)
        {
            isOk = false;
            chkMsg = "系统繁忙，投标失败,请稍后再试！";
            logger.debug(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Runs on every path, including the early return after a failed check.
            logger.debug("End tender! uid=" + uid + ",bid=" + id + ",实际投资金额=" + money + ",结果：" + chkMsg);
        }
        if (isOk)
        {
            // 判断标是否复审
            Borrow bl = borrowService.getBorrow(id);
            // Net-value loans are reloaded after the tender so account_yes includes it; when it
            // equals account exactly, for example "10000" and "10000", the verify time is set to
            // the current Unix seconds and updateJinBorrow is called.
            if (bl.getIs_jin() == 1)
            {
                if (Double.parseDouble(bl.getAccount()) == Double.parseDouble(bl.getAccount_yes()))
                {
                    bl.setVerify_time(new Date().getTime() / 1000 + "");
                    bl.setVerify_remark("净值标满标自动审核！");
                    borrowService.updateJinBorrow(bl);
                }
            }
            // 追加其他提示信息
            String tender_money_is_enable =
                StringUtils.isNull(Global.getValue("tender_money_is_enable"));
            // Only the value "1" enables the lottery step; any other value, including an absent
            // setting, leaves it off.
            tender_money_is_enable = tender_money_is_enable == "" ? "0" : tender_money_is_enable;
            if ("1".equals(tender_money_is_enable))
            { // 启用了 投标抽奖活动
                try
                {
                    // A failure while adding lottery times is only logged, so the tender is still
                    // reported as successful.
                    borrowService.getTenderAddLotteryTimes(lottery_tender);
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage());
                    e.printStackTrace();
                }
                double tender_money =
                    NumberUtils.getDouble(StringUtils.isNull(Global.getValue("tender_money")));
                // 累计投资额
                double tenderAccount =
                    NumberUtils.getDouble(StringUtils.isNull(lottery_tender.getAccount()));
                
                // Example: tender_money 1000 and a tender account of 1500 set the extra-chance
                // message, which replaces the plain success text below.
                if (tenderAccount >= tender_money)
                {
                    chkMsg = "投标成功，且您今日已额外获得一次抽奖机会！";
                }
            }
            // 投标成功提示
            if (StringUtils.isEmpty(chkMsg))
            {
                // chkMsg is still the empty string from checkTender unless the lottery message was
                // set above.
                chkMsg = "投标成功！";
            }
            keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
            values = CommonProviderUtil.combineStrs("1", "%#", chkMsg);
            printData(keys, values);
        }
        else
        {
            logger.debug("is false start:" + chkMsg);
            keys = CommonProviderUtil.combineStrs("resCode", "%#", "resMsg");
            values = CommonProviderUtil.combineStrs("0", "%#", chkMsg);
            printData(keys, values);
            logger.debug("is false end");
        }
        
        return null;
    }
    
    /**
     * 填充投标信息
     * 
     * @param borrowModel
     *            标
     * @param user
     *            用户
     * @param tenderNum
     *            投标金额
     */
    private Tender fillTender(BorrowModel borrowModel, User user, double tenderNum)
    {
        // Read straight from the request instead of through a setter.
        int auto_repurchase = NumberUtils.getInt(request.getParameter("auto_repurchase")); // 是否自动再投
        BorrowModel model = borrowModel.getModel();
        // 投标记录
        Tender tender = new Tender();
        tender.setBorrow_id(model.getId());
        //投标为按份数投标
        if (model.getIs_flow() == 1)
        {
            // For per-share loans the amount is count × flow_money, so the balance cap in execute
            // is ignored here. Example: count 3 and flow_money 100 store "300.0". checkTender has
            // already compared that product with the balance.
            double count = NumberUtils.getDouble(request.getParameter("count"));
            tender.setMoney(count * model.getFlow_money() + "");
        }
        else
        { //投标为按金额投标
            // Stored as a string, so 300 becomes "300.0".
            tender.setMoney(tenderNum + "");
        }
        tender.setAddtime(CommonProviderUtil.getTimeStr());
        tender.setAddip(getRequestIp());
        tender.setUser_id(user.getUser_id());
        tender.setAuto_repurchase(auto_repurchase);
        tender.setIs_auto_tender(2);//手机标志
        return tender;
    }
    
    /**
     * 投标信息检验
     * 
     * @param model
     *            标
     * @param user
     *            用户
     * @param act
     *            账号
     * @param tenderMoney
     *            投标金额
     * @return String
     */
    private String checkTender(Borrow model, User user, Account act, double tenderMoney,
        double tenderCount)
    {
        // Checks run in order, and the first failure returns its message; "" means every check
        // passed.
        String msg = "";
        if (user.getIslock() == 1)
        { // 账户锁定，不能投标！
            msg = "您账号已经被锁定，不能进行投标，请跟管理员联系! ";
            return msg;
        }
        if (model.getStatus() != 1)
        { // 1为已经通过审核的标
            msg = "不能进行投标!";
            return msg;
        }
        // 判断是否认证
         if (StringUtils.isNull(
         Global.getValue("webid")).equals("jsy")) {
         // Email, real-name and phone status must each be "1", but only when webid is "jsy"; a
         // null status counts as not verified.
         if (user.getEmail_status() == null ||
         !user.getEmail_status().equals("1")) {
         return "您还未通过邮箱认证，请先到网站进行认证";
         }
         if (user.getReal_status() == null ||
         !user.getReal_status().equals("1")) {
         return "您还未通过实名认证，请先到网站进行认证";
         }
         if (user.getPhone_status() == null ||
         !user.getPhone_status().equals("1")) {
         return "您还未通过手机认证，请先到网站进行认证";
         }
         }
        if (StringUtils.isNull(paypassword).equals(""))
        { // 判断用户提交的安全密码
            msg = "支付交易密码不能为空! ";
            return msg;
        }
        // The loan password is checked only when the loan has a non-blank pwd.
        if (!StringUtils.isBlank(model.getPwd()))
        { // 判断是否需要标密码
            logger.debug("7");
            if (StringUtils.isNull(pwd).equals(""))
            { // 标密码不能为空。。。可能是采用URL直接访问
                msg = "定向标密码不能为空!";
                return msg;
            }
            if (!model.getPwd().equals(pwd))
            {
                msg = "定向标密码不正确! ";
                return msg;
            }
        }
        if (StringUtils.isNull(user.getPaypassword()).equals(""))
        { // 判断用户是否设置了安全密码
            logger.debug("8");
            msg = "请先设一个支付交易密码! ";
            return msg;
        }
        // The stored pay password is an MD5 digest, so the submitted plain value is hashed before
        // comparing.
        MD5 md5 = new MD5();
        if (!md5.getMD5ofStr(paypassword).equals(user.getPaypassword()))
        { // 验证用户提交的安全密码是否和注册的一致
            logger.debug("9");
            msg = "支付交易密码不正确!";
            return msg;
        }
        if (model.getUser_id() == user.getUser_id())
        { // 投资的是否当前用户的标
            msg = "自己不能投自己发布的标！";
            return msg;
        }
        
        // 判断是否按份数标
        if (model.getIs_flow() == 1)
        {
            // The share count must be a whole number of at least 1, so 0 and 2.5 are both
            // rejected.
            if (tenderCount < 1 || Math.floor(tenderCount) != tenderCount)
            {
                msg = "投标的份数必须大于1的整数！";
                return msg;
            }
            else
            {
                // Later checks use the share amount instead of the submitted one. Example:
                // flow_money 100 × count 3 gives 300.
                tenderMoney = model.getFlow_money() * tenderCount;
            }
        }
        double useMoney = act.getUse_money(); // 用户可用余额
        // A zero balance is rejected even when the amount is also zero.
        if (tenderMoney > useMoney || useMoney == 0D)
        { // 提交的投资金额 大于用户可用余额
            msg = "您的可用余额小于您的投资金额，请先充值";
            return msg;
        }
        // The minimum-amount check runs before the positive-amount check, so a non-positive amount
        // may be reported as below the minimum.
        double lowest_account_num = NumberUtils.getDouble(model.getLowest_account());
        if (tenderMoney < lowest_account_num)
        {
            msg = "投资金额不能小于最小限制金额额度！";
            return msg;
        }
        if (tenderMoney <= 0)
        {
            msg = "投标金额必须大于0！";
            return msg;
        }
        double account_num = NumberUtils.getDouble(model.getAccount());
        double account_yes_num = NumberUtils.getDouble(model.getAccount_yes());
        // The loan counts as full once account_yes reaches account; for example, 10000 of 10000 is
        // full.
        if (account_yes_num >= account_num)
        { // 判断此标是否已经满
            msg = "此标已满! ";
            return msg;
        }
        return "";
    }
    
    public long getId()
    {
        return id;
    }
    
    public void setId(long id)
    {
        this.id = id;
    }
    
    public String getPaypassword()
    {
        return paypassword;
    }
    
    public void setPaypassword(String paypassword)
    {
        this.paypassword = paypassword;
    }
    
    public String getPwd()
    {
        return pwd;
    }
    
    public void setPwd(String pwd)
    {
        this.pwd = pwd;
    }
    
    public long getUid()
    {
        return uid;
    }
    
    public void setUid(long uid)
    {
        this.uid = uid;
    }
    
    public void setBorrowService(BorrowService borrowService)
    {
        this.borrowService = borrowService;
    }
    
    public double getMoney()
    {
        return money;
    }
    
    public void setMoney(double money)
    {
        this.money = money;
    }
    
    public void setUserService(UserService userService)
    {
        this.userService = userService;
    }
}
