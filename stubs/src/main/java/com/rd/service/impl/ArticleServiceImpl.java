// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.Article;
import com.rd.model.PageDataList;
import com.rd.service.ArticleService;

/** Articles in dw_article. */
public class ArticleServiceImpl extends BaseDaoImpl implements ArticleService {

	public PageDataList getList(String siteId, int page) {
		return pageList(new PageDataList(), Article.class, "select *", " from dw_article where site_id=?",
				" order by publish desc, id desc", page, siteId);
	}

	public Article getArticle(long id) {
		return queryFirst(Article.class, "select * from dw_article where id=?", id);
	}
}
