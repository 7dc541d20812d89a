/*
 * Checks the withdrawal actions. initnewcash lists the user's cards with bank names along with the
 * account's money, and tonewcash records a pending withdrawal and freezes its amount. seed makes a
 * fresh user and stores the uid and token that init and cash send. Refusal cases check that no
 * cash row is written and that usable money stays put, and the jsy site limits successful
 * withdrawals per day.
 */
package com.velnezo.action.invest;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import com.velnezo.ApiTestCase;

public class InvestToNewcashActionTest extends ApiTestCase {

	/**
	 * seed sets these and init and cash read them; a test may seed twice and then restore the
	 * earlier uid.
	 */
	private long uid;
	private String token;

	/** A logged-in user with an account of 500 (300 usable) and, given a number, a card of a named bank. */
	private void seed(String card) throws Exception {
		uid = newUser("secret1");
		token = login(uid, "secret1");
		jdbc().update("insert into dw_account (user_id, total, use_money, no_use_money) values (?,500,300,200)", uid);
		if (card != null) {
			// The card's bank is the id of a new linkage row, so its name can be shown.
			long bank = insert("insert into dw_linkage (nid, name) values ('account_bank', '招商银行')");
			jdbc().update("insert into dw_account_bank (user_id, account, bank, branch) values (?,?,?,'北京分行')", uid, card, bank);
		}
	}

	private JSONObject init() throws Exception {
		return callJson("initnewcash", "uid", String.valueOf(uid), "oauth_token", token);
	}

	private JSONObject cash(String card, String money, String pay) throws Exception {
		return callJson("tonewcash", "uid", String.valueOf(uid), "oauth_token", token, "bankaccount", card, "money", money,
				"paypassword", pay);
	}

	private void assertRefused(String msg, JSONObject answer) {
		assertEquals("0", answer.getString("resCode"));
		assertEquals(msg, answer.getString("resMsg"));
	}

	/** A withdrawal of the user's that succeeded today. */
	private void addCash() {
		jdbc().update("insert into dw_account_cash (user_id, status, total, addtime) values (?,1,'100',unix_timestamp())", uid);
	}

	public void testInitnewcashListsCardsAndMoney() throws Exception {
		seed("6222000011112222");
		// A second card with no bank shows an empty bankname.
		jdbc().update("insert into dw_account_bank (user_id, account) values (?, '6222000033334444')", uid);
		JSONObject answer = init();
		assertEquals("", answer.getString("resMsg"));
		assertEquals("500.00", answer.getString("total"));
		assertEquals("300.00", answer.getString("use_money"));
		assertEquals("200.00", answer.getString("no_use_money"));
		JSONArray cards = answer.getJSONArray("bankList");
		assertEquals(2, cards.size());
		assertEquals("6222000011112222", cards.getJSONObject(0).getString("bankaccount"));
		assertEquals("招商银行", cards.getJSONObject(0).getString("bankname"));
		assertEquals("", cards.getJSONObject(1).getString("bankname"));
	}

	public void testInitnewcashRefusesWithoutCardOrVerification() throws Exception {
		seed(null);
		JSONObject answer = init();
		assertEquals("请先在平台网站填写银行卡号", answer.getString("resMsg"));
		// Without a card, the list and money fields come back empty alongside the message.
		assertEquals("", answer.getString("bankList"));
		assertEquals("", answer.getString("use_money"));
		// Once phone verification is cleared, the refusal changes to the phone-verification
		// message.
		jdbc().update("update dw_user set real_status='0', phone_status=null where user_id=?", uid);
		assertEquals("您还未通过手机认证", init().getString("resMsg"));
	}

	public void testTonewcashWritesCashAndFreezesMoney() throws Exception {
		seed("6222000011112222");
		// Withdrawing 150 of 300 usable leaves usable 150 and frozen 200+150 = 350, while the
		// total stays 500; the cash_frost log row records the same figures.
		JSONObject answer = cash("6222000011112222", "150", "paysecret1");
		assertEquals("1", answer.getString("resCode"));
		assertEquals("申请提现成功，请等待管理员审核", answer.getString("resMsg"));
		assertEquals(1, jdbc().queryForInt("select count(*) from dw_account_cash where user_id=? and status=0 and total='150'"
				+ " and account='6222000011112222' and branch='北京分行'", uid));
		assertEquals(1, jdbc().queryForInt("select count(*) from dw_account where user_id=? and total=500 and use_money=150"
				+ " and no_use_money=350", uid));
		assertEquals(1, jdbc().queryForInt("select count(*) from dw_account_log where user_id=? and type='cash_frost'"
				+ " and money=150 and use_money=150 and no_use_money=350", uid));
	}

	public void testTonewcashRefusals() throws Exception {
		seed("6222000011112222");
		long me = uid;
		// A second user owns the other card, so after switching back it is a card that exists but
		// isn't this user's.
		seed("6222000099990000");
		uid = me;
		// The second seed replaced the token, so the first user logs in again.
		token = login(uid, "secret1");
		assertRefused("您的银行帐号不存在，请确认", cash("6222000099990000", "150", "paysecret1"));
		assertRefused("请输入支付密码", cash("6222000011112222", "150", ""));
		assertRefused("支付密码不正确", cash("6222000011112222", "150", "secret1"));
		// 300.01 is over the 300 usable, and 99.99 is under the 100 minimum.
		assertRefused("您的提现金额大于你所有的可用余额", cash("6222000011112222", "300.01", "paysecret1"));
		assertRefused("提现不能低于100.0元", cash("6222000011112222", "99.99", "paysecret1"));
		// passes the action's checks, so newCash refuses it
		assertRefused("可用余额不足或提现金额无效，提现失败", cash("6222000011112222", "NaN", "paysecret1"));
		// None of the refusals wrote a cash row or moved any money.
		assertEquals(0, jdbc().queryForInt("select count(*) from dw_account_cash where user_id=?", uid));
		assertEquals(1, jdbc().queryForInt("select count(*) from dw_account where user_id=? and use_money=300", uid));
	}

	public void testJsyRefusesAfterCashNumSuccessfulWithdrawalsToday() throws Exception {
		// Only succeeded rows from today are counted. With two of them the request goes through
		// and writes a pending row; a third succeeded row makes the next request refused.
		System.setProperty("webid", "jsy");
		seed("6222000011112222");
		addCash();
		addCash();
		assertEquals("1", cash("6222000011112222", "100", "paysecret1").getString("resCode"));
		addCash();
		assertRefused("今日已成功提现3次，请明天再来提现", cash("6222000011112222", "100", "paysecret1"));
		// Only the one accepted withdrawal froze money: 300 − 100 = 200.
		assertEquals(1, jdbc().queryForInt("select count(*) from dw_account where user_id=? and use_money=200", uid));
	}
}
