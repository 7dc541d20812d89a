// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.Article;
import com.rd.model.PageDataList;
import com.rd.service.ArticleService;

/** Articles in dw_article. */
public class ArticleServiceImpl extends BaseDaoImpl implements ArticleService {

	public PageDataList getList(String siteId, int page) {
		throw new UnsupportedOperationException("not written yet");
	}

	public Article getArticle(long id) {
		throw new UnsupportedOperationException("not written yet");
	}
}
