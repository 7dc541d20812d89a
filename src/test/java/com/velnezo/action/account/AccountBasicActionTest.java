/*
 * Checks the accountBasic answer. Each summary figure is computed from seeded rows of the user,
 * while the rows of a second user are present to show that they are left out. A user without VIP
 * status is group 1, and a uid with a valid token but no user row gets an empty body.
 */
package com.velnezo.action.account;

import net.sf.json.JSONObject;

import com.velnezo.ApiTestCase;

public class AccountBasicActionTest extends ApiTestCase {

	private void sql(String sql, Object... args) {
		jdbc().update(sql, args);
	}

	private long id(String table, long uid) {
		// max(id) picks the row just inserted for the user, because each call follows its insert
		// directly.
		return jdbc().queryForLong("select max(id) from " + table + " where user_id=?", uid);
	}

	public void testSummaryIsComputedFromTheUsersRows() throws Exception {
		long uid = newUser("secret1"), other = newUser("secret1");
		sql("update dw_user_cache set vip_status=1 where user_id=?", uid);
		// The two account rows are summed: total 1000+500 = 1500, usable 600+500 = 1100, frozen
		// 100, collection 300; own money is 1500 − 690 = 810.
		sql("insert into dw_account (user_id,total,use_money,no_use_money,collection) values (?,1000,600,100,300),(?,500,500,0,0)", uid, uid);
		sql("insert into dw_user_amount values (?,5000,3200)", uid);
		sql("insert into dw_account_log (user_id,type,money) values (?,'award_add',12.5),(?,'recharge',99)", uid, uid);
		sql("insert into dw_borrow (user_id,account) values (?,'2000'),(?,'900')", uid, other);
		long own = id("dw_borrow", uid), b2 = id("dw_borrow", other);
		// Only unpaid repayments count. They add up to 350+340 = 690 owed, and 340 at 1900000800
		// is the earliest. The paid 330 is ignored.
		sql("insert into dw_borrow_repayment (borrow_id,status,repayment_time,repayment_account) values (?,0,'1900000900','350'),"
				+ "(?,0,'1900000800','340'),(?,1,'1800000000','330')", own, own, own);
		sql("insert into dw_borrow_tender (borrow_id,user_id) values (?,?),(?,?)", b2, uid, b2, other);
		long mine = id("dw_borrow_tender", uid), theirs = id("dw_borrow_tender", other);
		// Only the user's unpaid collections count: the next is 104 at 1900000600, and pending
		// interest is 5+4 = 9, while the other user's 150 is skipped. Of the paid rows, the one
		// repaid 3600 s before today's midnight counts as yesterday's interest, 3. The one 90000 s
		// before falls outside yesterday.
		sql("insert into dw_borrow_collection (tender_id,status,repay_time,repay_account,interest,repay_yestime) values"
				+ " (?,0,'1900000700','105','5',null),(?,0,'1900000600','104','4',null),(?,0,'1900000500','150','50',null),"
				+ " (?,1,'1','103','3',unix_timestamp(curdate())-3600),(?,1,'1','107','7',unix_timestamp(curdate())-90000)",
				mine, mine, theirs, mine, mine);

		JSONObject j = callJson("accountBasic", "uid", "" + uid, "oauth_token", login(uid, "secret1"));
		// The answer has 20 keys: the 19 checked by the loop plus avatar_url. The award total is
		// 12.50 because the recharge log row is not an award.
		assertEquals(20, j.size());
		String[] expected = { "uid", "" + uid, "username", username(uid), "user_group", "2", "acc_total", "1500.00",
				"acc_usemoney", "1100.00", "acc_nousemoney", "100.00", "acc_collection", "300.00", "acc_repaytotal", "690.00",
				"acc_accountownmoney", "810.00", "acc_newestrepaydate", "1900000800", "acc_newestrepaymoney", "340.00",
				"acc_newestcollectdate", "1900000600", "acc_newestcollectmoney", "104.00", "acc_collectInterest", "9.00",
				"acc_yesinterest", "3.00", "acc_awardtotal", "12.50", "acc_credit", "5000.00", "acc_credituse", "3200.00",
				"acc_borrowTotal", "2000.00" };
		for (int i = 0; i < expected.length; i += 2) {
			assertEquals(expected[i], expected[i + 1], j.getString(expected[i]));
		}
		assertEquals("http://localhost:80/data/images/avatar/noavatar_middle.gif", j.getString("avatar_url"));
	}

	public void testNonVipUserIsGroupOneAndUnknownUidGetsNothing() throws Exception {
		long uid = newUser("secret1");
		assertEquals("1", callJson("accountBasic", "uid", "" + uid, "oauth_token", login(uid, "secret1")).getString("user_group"));

		// An id a million past the highest user gets a token row, so the call passes the token
		// check but finds no user.
		long none = jdbc().queryForLong("select max(user_id)+1000000 from dw_user");
		sql("insert into dw_token_store values (?,'t4',unix_timestamp(),600)", none);
		assertEquals("", call("accountBasic", "uid", "" + none, "oauth_token", "t4"));
	}
}
