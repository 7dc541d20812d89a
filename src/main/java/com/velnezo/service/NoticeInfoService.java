/*
 * Returns the Article list for a site id that callers pass as a string.
 */
package com.velnezo.service;

import com.rd.domain.Article;

import java.util.List;

public interface NoticeInfoService {
	/**
	 * 查询出公告信息
	 * @param noticeSiteid
	 * @return
	 */
	public List<Article> getList(String noticeSiteid);
}
