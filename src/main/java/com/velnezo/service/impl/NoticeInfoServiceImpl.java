/*
 * Implements NoticeInfoService by converting the site id string with NumberUtils.getLong and
 * asking NoticeInfoDao for that site's articles.
 */
package com.velnezo.service.impl;

import com.rd.domain.Article;
import com.rd.util.NumberUtils;
import com.velnezo.dao.NoticeInfoDao;
import com.velnezo.service.NoticeInfoService;

import java.util.List;

public class NoticeInfoServiceImpl implements NoticeInfoService {
	private NoticeInfoDao noticeInfoDao;
	
	public void setNoticeInfoDao(NoticeInfoDao noticeInfoDao) {
		this.noticeInfoDao = noticeInfoDao;
	}

	/**
	 * 查询出公告信息
	 * @param noticeSiteid
	 * @return
	 */
	@Override
	public List<Article> getList(String noticeSiteid) {
		// The DAO takes a long, so the string id is converted here rather than by callers.
		return noticeInfoDao.getArticleList(NumberUtils.getLong(noticeSiteid));
	}

}
