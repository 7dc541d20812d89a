/*
 * Exercises the logged-in list actions for one user. setUp makes a new user and token per test,
 * page sends uid and oauth_token with one extra parameter, and list reads one JSON array filtered
 * by status. Rows are inserted directly and the tests check status filters, status mapping, joined
 * names, the recharge bonus per site, date ranges and paging.
 */
package com.velnezo.action.sitelog;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import com.velnezo.ApiTestCase;

public class SiteLogListsTest extends ApiTestCase {

	private long uid;
	private String token;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		uid = newUser("pw");
		token = login(uid, "pw");
	}

	private JSONObject page(String action, String name, String value) throws Exception {
		return callJson(action, "uid", "" + uid, "oauth_token", token, name, value);
	}

	private JSONArray list(String action, String key, String status) throws Exception {
		return page(action, "status", status).getJSONArray(key);
	}

	public void testBorrowListFiltersRepaymentsByStatus() throws Exception {
		// b1 has one unpaid repayment with order 1 and one paid with order 0, and a second borrow
		// with status 1 carries a repayment with default columns.
		long bid = insert("insert into dw_borrow (user_id, name, status) values (?,'b1',3)", uid);
		insert("insert into dw_borrow_repayment (borrow_id, status, `order`) values (?,0,1)", bid);
		insert("insert into dw_borrow_repayment (borrow_id, status, `order`) values (?,1,0)", bid);
		insert("insert into dw_borrow_repayment (borrow_id) values (?)", insert("insert into dw_borrow (user_id, status) values (?,1)", uid));
		JSONArray unpaid = list("borrowList", "borrowList", "0");
		assertEquals(1, unpaid.size());
		assertEquals("b1", unpaid.getJSONObject(0).getString("borrow_name"));
		assertEquals(0, list("borrowList", "borrowList", "1").getJSONObject(0).getInt("order"));
		// An empty status returns two rows, while status 0 returns only b1's unpaid one.
		assertEquals(2, list("borrowList", "borrowList", "").size());
	}

	public void testCashlistMapsStatus() throws Exception {
		insert("insert into dw_account_cash (user_id, status) values (?,3)", uid);
		insert("insert into dw_account_cash (user_id, status) values (?,4)", uid);
		JSONArray cash = list("cashlist", "cashList", "");
		assertEquals("3", cash.getJSONObject(0).getString("status"));
		// Stored status 3 is reported unchanged and 4 is reported as "2".
		assertEquals("2", cash.getJSONObject(1).getString("status"));
	}

	public void testCollectionListOfTheInvestor() throws Exception {
		long borrower = newUser("x");
		long bid = insert("insert into dw_borrow (user_id, name, status, time_limit) values (?,'c1',3,'3')", borrower);
		long tid = insert("insert into dw_borrow_tender (borrow_id, user_id) values (?,?)", bid, uid);
		// The two pending collections are inserted out of time order, and the DAO sorts by
		// repay_time.
		insert("insert into dw_borrow_collection (tender_id, `order`, repay_time) values (?,1,'1700000002')", tid);
		insert("insert into dw_borrow_collection (tender_id, `order`, repay_time) values (?,0,'1700000001')", tid);
		insert("insert into dw_borrow_collection (tender_id, status) values (?,1)", tid);
		JSONArray c = list("collectionList", "collectionList", "0");
		assertEquals(2, c.size());
		// Each row reads as order+1 over the borrow's time_limit, so order 0 becomes "1/3".
		assertEquals("1/3", c.getJSONObject(0).getString("order"));
		assertEquals("2/3", c.getJSONObject(1).getString("order"));
		// The borrower's name comes from the join on the borrow's owner, not from the investor.
		assertEquals(username(borrower), c.getJSONObject(0).getString("borrow_username"));
		assertEquals(1, list("collectionList", "collectionList", "1").size());
	}

	public void testRechargeHongbaoOnlyOnWzdai() throws Exception {
		long pay = insert("insert into dw_payment (name) values ('网银')");
		insert("insert into dw_account_recharge (user_id, money, type, payment) values (?,100,'2','50')", uid);
		insert("insert into dw_account_recharge (user_id, money, type, payment) values (?,100,'1',?)", uid, pay);
		// The 250 recharge lists first; on wzdai it alone carries a hongbao of 2.5, and every
		// other row and site gives 0.
		insert("insert into dw_account_recharge (user_id, money, type, payment) values (?,250,'2',?)", uid, pay);
		JSONArray r = list("rechargeList", "rechargeList", "");
		assertEquals(0.0, r.getJSONObject(0).getDouble("hongbao"));
		assertEquals("网银", r.getJSONObject(0).getString("payment_name"));
		System.setProperty("webid", "wzdai");
		r = list("rechargeList", "rechargeList", "");
		assertEquals(2.5, r.getJSONObject(0).getDouble("hongbao"));
		assertEquals(0.0, r.getJSONObject(1).getDouble("hongbao") + r.getJSONObject(2).getDouble("hongbao"));
	}

	public void testRechargeListKeepsTheDaysAsked() throws Exception {
		for (String day : new String[] { "2026-12-04 23:59:59", "2026-12-05 00:00:00", "2026-12-10 23:59:59", "2026-12-11 00:00:00" }) {
			// Two times sit on each side of the range's start and end days.
			insert("insert into dw_account_recharge (user_id, money, addtime) values (?,1,unix_timestamp(?))", uid, day);
		}
		assertEquals(4, page("rechargeList", "dotime1", "").getInt("total_number"));
		// The range keeps from the first moment of dotime1's day to the last second of dotime2's
		// day, so two of the four rows remain.
		JSONObject r = callJson("rechargeList", "uid", "" + uid, "oauth_token", token, "dotime1", "2026-12-05", "dotime2", "2026-12-10");
		assertEquals(2, r.getInt("total_number"));
	}

	public void testSiteLogNamesTypesAndPages() throws Exception {
		String type = "t" + System.nanoTime();
		// Maps the new type to a name through the account_type linkage; the 16 'nolink' rows have
		// no mapping.
		insert("insert into dw_linkage (nid, name, value) values ('account_type','充值',?)", type);
		for (int i = 0; i < 16; i++) {
			insert("insert into dw_account_log (user_id, type) values (?,'nolink')", uid);
		}
		insert("insert into dw_account_log (user_id, type) values (?,?)", uid, type);
		JSONArray log = list("siteLog", "cashLogList", "");
		// A page holds 15 rows, and the newest log, with the mapped type, comes first.
		assertEquals(15, log.size());
		assertEquals("充值", log.getJSONObject(0).getString("type"));
		assertEquals("错误类型！", log.getJSONObject(1).getString("type"));
		// Page 9 of 17 rows is clamped to the last page, 2 of 2, which holds the remaining 2 rows.
		JSONObject last = page("siteLog", "page", "9");
		assertEquals(17, last.getInt("total_number"));
		assertEquals(2, last.getInt("page"));
		assertEquals(2, last.getInt("total_page"));
		assertEquals(2, last.getJSONArray("cashLogList").size());
	}
}
