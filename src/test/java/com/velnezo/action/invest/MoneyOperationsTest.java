/*
 * Checks the money actions for publishing borrows, tendering, repaying and auto-tender settings.
 * Each call logs the user in with the shared password and sends uid and token ahead of the
 * action's own pairs. Users start with an account whose total and usable money are equal, and
 * borrows are open at 10% apr with a 50 minimum. Each test reads back the rows the action changed.
 */
package com.velnezo.action.invest;

import net.sf.json.JSONObject;

import org.apache.commons.lang.ArrayUtils;

import com.velnezo.ApiTestCase;

public class MoneyOperationsTest extends ApiTestCase {

	private static final String PW = "secret1";

	private JSONObject as(long uid, String action, String... more) throws Exception {
		// Logging in on every call lets any user made in the test act without keeping a token.
		String[] p = { "uid", String.valueOf(uid), "oauth_token", login(uid, PW) };
		return callJson(action, (String[]) ArrayUtils.addAll(p, more));
	}

	private static void answers(String expected, JSONObject o) {
		// resCode and resMsg are joined, so "1…" means success and "0…" a refusal with that
		// message.
		assertEquals(expected, o.getString("resCode") + o.getString("resMsg"));
	}

	private long user(double money) {
		long uid = newUser(PW);
		jdbc().update("insert into dw_account (user_id, total, use_money) values (?,?,?)", uid, money, money);
		return uid;
	}

	private long borrow(long owner, int account, int yes, int jin) {
		return insert("insert into dw_borrow (user_id, name, status, account, account_yes, apr, lowest_account, is_jin, time_limit)"
				+ " values (?, 'b', 1, ?, ?, 10, '50', ?, '3')", owner, account, yes, jin);
	}

	private long repayment(long uid, String money) {
		// The repayment belongs to a borrow of the same user, of 1, with nothing raised.
		long id = borrow(uid, 1, 0, 0);
		return insert("insert into dw_borrow_repayment (borrow_id, repayment_account) values (?, ?)", id, money);
	}

	private String str(String sql, Object... args) {
		return jdbc().queryForObject(sql, String.class, args);
	}

	public void testPublishBorrow() throws Exception {
		long uid = user(0);
		answers("1发标成功！", as(uid, "investBorrow", "name", "n", "account", "10000", "apr", "12", "time_limit", "6",
				"style", "4", "biaoType", "1", "valid_time", "3", "award", "bl", "award_account", "2", "content", "c", "use", "245"));
		// Style 4 is stored as 3, and award bl as 1 with part_account 2.00. The repayment total is
		// 10000 plus 12% for 6 of 12 months: 10000 + 600 = 10600.
		assertEquals("3 282 1 10600.0 1 2.00 245", str("select concat_ws(' ', style, valid_time, is_fast, repayment_account,"
				+ " award, part_account, `use`) from dw_borrow where user_id=?", uid));
	}

	public void testNetValueBorrowNeedsNetAssets() throws Exception {
		String[] jin = { "name", "n", "account", "3600", "apr", "10", "isday", "1", "time_limit_day", "30", "style", "3",
				"biaoType", "2" };
		// With only 1000 of assets, the net-value borrow is refused.
		answers("0您的净资产金额少于五万元，不允许发布净值标!", as(user(1000), "investBorrow", jin));
		long uid = user(100000);
		// A net-value borrow owing 50000 is added. On huidai this debt triggers the refusal, while
		// the default site publishes.
		jdbc().update("insert into dw_borrow_repayment (borrow_id, repayment_account) values (?, '50000')", borrow(uid, 1, 0, 1));
		System.setProperty("webid", "huidai");
		answers("0你的净资产小于净值标待还总额,发标失败!", as(uid, "investBorrow", jin));
		System.clearProperty("webid");
		answers("1发标成功！", as(uid, "investBorrow", jin));
		// 30 days of a 3600 day borrow at 10% on a 360-day year adds 30, giving 3630.0 with style
		// 0.
		assertEquals("0 1 3630.0 286 244", str("select concat_ws(' ', style, is_jin, repayment_account, valid_time, `use`) from dw_borrow"
				+ " where user_id=? and name='n'", uid));
	}

	public void testInvest() throws Exception {
		long id = borrow(user(0), 1000, 0, 0), uid = user(5000);
		// "pay" plus the login password matches the pay password that newUser stored.
		answers("1投标成功！", as(uid, "investToInvest", "id", "" + id, "money", "300", "paypassword", "pay" + PW));
		assertEquals("300", str("select account_yes from dw_borrow where id=?", id));
		assertEquals("300.0", str("select account from dw_borrow_tender where borrow_id=? and user_id=?", id, uid));
		// The tender freezes 300: usable 5000 − 300 = 4700, frozen 300.
		assertEquals("4700.00 300.00", str("select concat_ws(' ', use_money, no_use_money) from dw_account where user_id=?", uid));
	}

	public void testInvestRefusals() throws Exception {
		long owner = user(5000), id = borrow(owner, 1000, 0, 0), uid = user(5000);
		String i = "" + id, pay = "pay" + PW;
		answers("0支付交易密码不正确!", as(uid, "investToInvest", "id", i, "money", "300", "paypassword", "bad"));
		answers("0自己不能投自己发布的标！", as(owner, "investToInvest", "id", i, "money", "300", "paypassword", pay));
		answers("0您的可用余额小于您的投资金额，请先充值", as(user(0), "investToInvest", "id", i, "money", "300", "paypassword", pay));
		answers("0投资金额不能小于最小限制金额额度！", as(uid, "investToInvest", "id", i, "money", "10", "paypassword", pay));
		// account_yes equal to account makes the borrow full.
		String full = "" + borrow(owner, 1000, 1000, 0);
		answers("0此标已满! ", as(uid, "investToInvest", "id", full, "money", "300", "paypassword", pay));
		// None of the refused tenders left a row.
		assertEquals(0, jdbc().queryForInt("select count(*) from dw_borrow_tender where user_id=?", uid));
	}

	public void testFullNetValueBorrowIsVerified() throws Exception {
		// 800 of 1000 is raised. The first 100 leaves it short with no verify_time; the second
		// fills it to 1000 and sets verify_time.
		long id = borrow(user(0), 1000, 800, 1), uid = user(5000);
		answers("1投标成功！", as(uid, "investToInvest", "id", "" + id, "money", "100", "paypassword", "pay" + PW));
		assertNull(str("select verify_time from dw_borrow where id=?", id));
		answers("1投标成功！", as(uid, "investToInvest", "id", "" + id, "money", "100", "paypassword", "pay" + PW));
		assertNotNull(str("select verify_time from dw_borrow where id=?", id));
	}

	public void testRepay() throws Exception {
		// Repaying 300 from 1000 leaves 700.00 and marks the repayment status 1.
		long uid = user(1000), rid = repayment(uid, "300");
		answers("1还款成功！", as(uid, "investTorepayment", "id", "" + rid));
		assertEquals("1", str("select status from dw_borrow_repayment where id=?", rid));
		assertEquals("700.00", str("select use_money from dw_account where user_id=?", uid));
	}

	public void testRepayRefusals() throws Exception {
		long uid = user(100), rid = repayment(uid, "300");
		// 100 usable is under the 300 due, so the status stays 0.
		answers("0可用金额不足，未完成还款！", as(uid, "investTorepayment", "id", "" + rid));
		assertEquals("0", str("select status from dw_borrow_repayment where id=?", rid));
		// An id that matches no repayment gets the illegal-operation refusal.
		answers("0非法操作！", as(uid, "investTorepayment", "id", "-1"));
	}

	public void testAutoTenderList() throws Exception {
		long uid = user(0);
		jdbc().update("insert into dw_borrow_auto (user_id, status, apr_first) values (?, 1, 10.5)", uid);
		JSONObject auto = as(uid, "autoborrowlist").getJSONArray("autoList").getJSONObject(0);
		// Each auto-tender rule is written with 19 fields.
		assertEquals(19, auto.size());
		assertEquals(10.5, auto.getDouble("apr_first"));
	}

	public void testModifyAutoTender() throws Exception {
		long uid = user(0);
		jdbc().update("insert into dw_borrow_auto (user_id, status) values (?, 1)", uid);
		// A change of status succeeds once, and the same status again is refused. A user with no
		// rule gets the deleted-record message.
		answers("1修改成功", as(uid, "modifyAutoTender", "status", "0"));
		assertEquals("0", str("select status from dw_borrow_auto where user_id=?", uid));
		answers("0已经是此状态", as(uid, "modifyAutoTender", "status", "0"));
		answers("0自动投标记录已经删除", as(user(0), "modifyAutoTender", "status", "1"));
	}
}
