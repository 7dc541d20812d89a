/*
 * Checks investList, investContent, tenderList and biaolistGet against borrows made for each test.
 * It also checks the CommonProviderUtil rules for paging, repayment style, borrow type and name
 * hiding. Every borrow name starts with a per-instance keyword, so list calls can filter down to
 * this test's rows. Site-specific output is switched with the webid property.
 */
package com.velnezo.action.invest;

import static com.velnezo.common.CommonProviderUtil.*;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import com.rd.domain.Borrow;
import com.rd.tool.Page;
import com.velnezo.ApiTestCase;

public class InvestMarketTest extends ApiTestCase {
	/**
	 * nanoTime makes the keyword differ per test instance, so rows left by other tests don't
	 * match.
	 */
	private final String kw = "k" + System.nanoTime();

	/** Open borrow kw+name: 1000, 350 in, 3 valid days, added 100000 s ago; then set. */
	private long borrow(long uid, String name, String set) {
		// The doc gives 3 valid days: 3 × 86400 = 259200 s, minus the 100000 s already passed,
		// leaves about 159200 s, which assertLave checks.
		long id = insert("insert into dw_borrow (user_id,name,status,account,account_yes,valid_time,addtime) values (?,?,1,'1000','350','282',?)",
				uid, kw + name, String.valueOf(System.currentTimeMillis() / 1000 - 100000));
		// set is raw SQL appended to the update, so each caller's column assignments go straight
		// into the statement.
		jdbc().update("update dw_borrow set " + set + " where id=?", id);
		return id;
	}

	private String ids(String... params) throws Exception {
		String ids = "";
		// Ids are joined with commas in the order the list returns them.
		for (Object o : callJson("investList", params).getJSONArray("investList")) {
			ids += (ids.isEmpty() ? "" : ",") + ((JSONObject) o).getString("id");
		}
		return ids;
	}

	/** The values of the keys, joined by "/". */
	private static String j(JSONObject o, String keys) {
		String s = "";
		for (String k : keys.split(" ")) {
			s += "/" + o.get(k);
		}
		return s.substring(1);
	}

	private static void assertLave(JSONObject o) {
		long lave = o.getLong("lave_time");
		// Time passes while the test runs, so up to 100 s below 159200 is accepted.
		assertTrue("" + lave, lave <= 159200 && lave > 159100);
	}

	public void testInvestListWritesOpenBorrowsAndFilters() throws Exception {
		long uid = newUser("pw");
		jdbc().update("update dw_user_cache set credit_jifen=12, credit_pic='c1.gif' where user_id=?", uid);
		long a = borrow(uid, "a", "is_flow=1, flow_money=100, flow_count=10, pwd='x', `use`='244', time_limit='3'");
		long b = borrow(uid, "b", "award=1, part_account=2, style='3', `use`='1', time_limit='6'");
		JSONObject o = callJson("investList", "keywords", kw);
		// Two rows give one page, and page 1 is the current one.
		assertEquals("2/1/1", j(o, "total_number page total_page"));
		// Borrow b is listed first and a second.
		JSONObject fb = o.getJSONArray("investList").getJSONObject(0), fa = o.getJSONArray("investList").getJSONObject(1);
		// For flow borrow a, 350 of 1000 gives scale 35.0, 350/100 gives 3 flow units taken, and
		// 10 − 3 = 7 remain. The use code 244 is written out as its name.
		assertEquals(a + "/35.0/4/100/3/7/5/1/短期周转/12/" + username(uid),
				j(fa, "id scale biaoType minFlowMoney alreadyFlow laveFlow invest_type is_mb use credit_jifen username"));
		assertLave(fa);
		assertTrue(j(fa, "credit_pic pic").matches(".*/data/images/credit/c1.gif/.*noavatar_middle.gif"));
		// Award 1 shows as bl, with part_account 2 as award_account. As a non-flow borrow it has
		// laveFlow 0.
		assertEquals("bl/2/0/0/4/0", j(fb, "award award_account biaoType laveFlow invest_type is_mb"));

		// Each filter on its own narrows the two rows down to one.
		assertEquals("" + b, ids("keywords", kw + "b"));
		assertEquals("" + a, ids("keywords", kw, "use", "244"));
		assertEquals("" + b, ids("keywords", kw, "time_limit", "6"));
		assertEquals("" + a, ids("keywords", kw, "biaoType", "4"));
		assertEquals("" + b, ids("keywords", kw, "borrow_style", "3"));
	}

	public void testInvestListOrderAndPageFallBack() throws Exception {
		long uid = newUser("pw");
		long a = borrow(uid, "a", "apr=9"), b = borrow(uid, "b", "apr=12");
		// order 2 sorts by apr ascending and −2 descending. The unknown 9 gives the descending
		// order here, and a negative page falls back to 1.
		assertEquals(a + "," + b, ids("keywords", kw, "order", "2"));
		assertEquals(b + "," + a, ids("keywords", kw, "order", "-2"));
		assertEquals(b + "," + a, ids("keywords", kw, "order", "9"));
		assertEquals(1, callJson("investList", "keywords", kw, "page", "-3").getInt("page"));
	}

	public void testMdwSiteListsAllOpenBorrows() throws Exception {
		System.setProperty("webid", "mdw");
		long uid = newUser("pw");
		long a = borrow(uid, "a", "apr=1"), c = borrow(uid, "c", "status=3");
		JSONObject o = callJson("investList", "keywords", "none" + kw);
		JSONArray list = o.getJSONArray("investList");
		// On mdw the keyword is ignored, so every open borrow is listed and the status-3 one is
		// not. total_page rounds the count over 15 up, for example (31+14)/15 = 3.
		assertEquals(list.size() + "/1/" + (list.size() + 14) / 15, j(o, "total_number page total_page"));
		assertTrue(list.toString().contains("\"id\":\"" + a + "\""));
		assertFalse(list.toString().contains("\"id\":\"" + c + "\""));
	}

	public void testInvestContentWritesDetail() throws Exception {
		long uid = newUser("pw");
		jdbc().update("update dw_user_cache set credit_pic='c1.gif' where user_id=?", uid);
		long a = borrow(uid, "a", "is_flow=1, flow_money=100, flow_count=10, award=2, funds=5, content='<p>hi<img src=\"/up/a.jpg\"/></p>'");
		JSONObject c = callJson("investContent", "id", "" + a).getJSONObject("getContent");
		// 1000 − 350 leaves 650.00 open. Award 2 shows as gd, with funds 5 as award_account. The
		// img tag is removed from content and its src appears in imgArray instead.
		assertEquals("35/<p>hi</p>/gd/5.0/4/100/3/7/650.00", j(c, "scale content award award_account biaoType minFlowMoney alreadyFlow laveFlow other"));
		assertLave(c);
		assertTrue(c.getJSONArray("imgArray").getString(0).endsWith("/up/a.jpg"));
		assertTrue(j(c, "credit_pic pic").matches(".*/data/images/credit/c1.gif/.*noavatar_middle.gif"));
		// An unknown id gets an empty body, which is why call is used here rather than callJson.
		assertEquals("", call("investContent", "id", "999999999"));
	}

	public void testTenderListHidesNamesOnJsdai() throws Exception {
		long uid = newUser("pw"), t = newUser("pw");
		long a = borrow(uid, "a", "apr=1"), b = borrow(uid, "b", "apr=1");
		// User t makes two tenders on a. The list shows 100.00 for the first one, and addtime
		// 1700000000 is formatted as a time on a mid-November 2023 day, the exact day depending on
		// the time zone.
		jdbc().update("insert into dw_borrow_tender (borrow_id,user_id,money,account,addtime) values (?,?,'100','100','1700000000'),(?,?,'50','50.5','1700000000')", a, t, a, t);
		JSONObject o = callJson("tenderList", "bid", "" + a);
		JSONObject first = o.getJSONArray("tenderList").getJSONObject(0);
		// Long names keep their first three characters followed by ***.
		assertEquals("2/" + username(t).substring(0, 3) + "***/100.00", o.get("total_number") + "/" + j(first, "username tender_account"));
		assertTrue(first.getString("addtime").matches("2023-11-1\\d \\d\\d:\\d\\d:\\d\\d"));
		// A borrow with no tenders answers with an empty body.
		assertEquals("", call("tenderList", "bid", "" + b));
		// On mdw the names are not hidden.
		System.setProperty("webid", "mdw");
		assertEquals(username(t), callJson("tenderList", "bid", "" + a).getJSONArray("tenderList").getJSONObject(1).getString("username"));
	}

	public void testBiaolistGet() throws Exception {
		JSONObject o = callJson("biaolistGet");
		// The default site offers types 2 and 3 with their names, while wlct gets an empty object.
		assertEquals("2,3/净值标,秒还标", j(o, "biaoList biaoNames"));
		System.setProperty("webid", "wlct");
		assertTrue(callJson("biaolistGet").isEmpty());
	}

	private static String page(int total, int current) {
		Page p = new Page();
		p.setTotal(total);
		p.setCurrentPage(current);
		Page o = getPageInfo(p);
		return o.getPages() + "/" + o.getCurrentPage();
	}

	private static Borrow b(int isday, int mb, int flow, int fast, int jin, int xin, String style) {
		Borrow b = new Borrow();
		b.setIsday(isday); b.setIs_mb(mb); b.setIs_flow(flow); b.setIs_fast(fast); b.setIs_jin(jin); b.setIs_xin(xin); b.setStyle(style);
		return b;
	}

	public void testCommonProviderRules() {
		// With 15 per page: 40 rows make 3 pages and page 5 is cut to 3; 0 rows give 0 pages at
		// page 1; page 0 becomes 1.
		assertEquals("3/3 3/2 0/1 1/1", page(40, 5) + " " + page(40, 2) + " " + page(0, 1) + " " + page(10, 0));
		// isday gives 1, then mb gives 2, then flow gives 5. Otherwise style "2" gives 5, "3"
		// gives 4, and null gives 3.
		assertEquals("1 2 5 5 4 3", chgBorrowStyle(b(1, 1, 1, 0, 0, 0, "3")) + " " + chgBorrowStyle(b(0, 1, 1, 0, 0, 0, "3")) + " "
				+ chgBorrowStyle(b(0, 0, 1, 0, 0, 0, "3")) + " " + chgBorrowStyle(b(0, 0, 0, 0, 0, 0, "2")) + " "
				+ chgBorrowStyle(b(0, 0, 0, 0, 0, 0, "3")) + " " + chgBorrowStyle(b(0, 0, 0, 0, 0, 0, null)));
		// These cases show the order fast 1, jin 2, mb 3, flow 4, xin 5, and 0 when no flag is
		// set.
		assertEquals("1 2 3 4 5 0", getBiaoType(b(0, 1, 1, 1, 1, 1, null)) + " " + getBiaoType(b(0, 1, 1, 0, 1, 1, null)) + " "
				+ getBiaoType(b(0, 1, 1, 0, 0, 1, null)) + " " + getBiaoType(b(0, 0, 1, 0, 0, 1, null)) + " "
				+ getBiaoType(b(0, 0, 0, 0, 0, 1, null)) + " " + getBiaoType(b(0, 0, 0, 0, 0, 0, null)));
		// "" and "a" become "*"; longer names keep about half their characters and add the same
		// count of stars, for example "abcde" gives "abc***".
		assertEquals("* * a** ab** abc***", hideName("") + " " + hideName("a") + " " + hideName("ab") + " " + hideName("abcd") + " " + hideName("abcde"));
	}
}
