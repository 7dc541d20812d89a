/*
 * Declares the lookup of articles belonging to one site.
 */
package com.velnezo.dao;

import com.rd.domain.Article;

import java.util.List;

public interface NoticeInfoDao {
	public List<Article> getArticleList(long site_id);
}
