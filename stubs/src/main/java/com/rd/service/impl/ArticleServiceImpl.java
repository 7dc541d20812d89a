// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import java.util.List;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.dao.jdbc.mapper.ArticleMapper;
import com.rd.domain.Article;
import com.rd.model.PageDataList;
import com.rd.service.ArticleService;
import com.rd.tool.Page;

/** Articles in dw_article. */
public class ArticleServiceImpl extends BaseDaoImpl implements ArticleService {

	public PageDataList getList(String siteId, int page) {
		PageDataList list = new PageDataList();
		Page p = new Page(getJdbcTemplate().queryForInt("select count(*) from dw_article where site_id=?", siteId), page, Page.ROWS);
		list.setPage(p);
		list.setList(getJdbcTemplate().query("select * from dw_article where site_id=? order by publish desc, id desc limit ?,?",
				new ArticleMapper(), siteId, p.getStart(), p.getPernum()));
		return list;
	}

	public Article getArticle(long id) {
		List<Article> list = getJdbcTemplate().query("select * from dw_article where id=?", new ArticleMapper(), id);
		return list.isEmpty() ? null : list.get(0);
	}
}
