/*
 * Checks the notice actions and NoticeInfoService against rows written straight into dw_article.
 * Listing is per site, newest publish first: webid jsy reads site 122, and the default reads site
 * 22. getContent returns id, title, the formatted addtime and the content with each image src
 * turned into a localhost:80 URL.
 */
package com.velnezo.action.notice;

import java.util.List;

import net.sf.json.JSONObject;

import com.rd.domain.Article;
import com.rd.util.DateUtils;
import com.velnezo.ApiTestCase;
import com.velnezo.service.NoticeInfoService;

public class NoticeInfoActionTest extends ApiTestCase {

	private long article(long site, String name, long publish, String content) {
		// Stores publish as both publish and addtime and returns the value of ApiTestCase's
		// insert.
		return insert("insert into dw_article (site_id, name, publish, addtime, content) values (?,?,?,?,?)", site, name, publish, publish, content);
	}

	public void testNoticeListPagesTheSiteNewestFirst() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		String name = "n" + now;
		article(22, name + "old", now - 10, null);
		article(22, name, now, null);
		article(122, name + "jsy", now, null);
		JSONObject list = callJson("noticeList", "page", "1");
		assertEquals(name, list.getJSONArray("noticeList").getJSONObject(0).getString("title"));
		// Compared with a live count because other tests also add site 22 articles.
		assertEquals(jdbc().queryForInt("select count(*) from dw_article where site_id=22"), list.getInt("total_number"));
		assertEquals(1, list.getInt("page"));
		System.setProperty("webid", "jsy");
		assertEquals(name + "jsy", callJson("noticeList").getJSONArray("noticeList").getJSONObject(0).getString("title"));
	}

	public void testContentImagesBecomeSiteUrls() throws Exception {
		String name = "c" + System.nanoTime();
		long id = article(22, name, 1, "<p>a<img src=\"/up/a.jpg\"/><img src='http://localhost:8080/up/b.jpg'><img src=\"/up/a.jpg\"></p>");
		JSONObject c = callJson("getContent", "id", String.valueOf(id)).getJSONObject("getContent");
		assertEquals(id, c.getLong("id"));
		assertEquals(name, c.getString("title"));
		assertEquals(DateUtils.dateStr4("1"), c.getString("addtime"));
		assertEquals("<p>a<img src=\"http://localhost:80/up/a.jpg\"/><img src='http://localhost:80/up/b.jpg'><img src=\"http://localhost:80/up/a.jpg\"></p>", c.getString("content"));
	}

	public void testNoticeInfoServiceListsNewestFirst() throws Exception {
		// A nanoTime site id has no other rows, so the list holds exactly the two articles.
		long site = System.nanoTime();
		article(site, "first", 1500000000L, null);
		article(site, "last", 1600000000L, null);
		List<Article> list = ((NoticeInfoService) applicationContext.getBean("noticeInfoService")).getList("" + site);
		assertEquals(2, list.size());
		assertEquals("last", list.get(0).getName());
	}
}
