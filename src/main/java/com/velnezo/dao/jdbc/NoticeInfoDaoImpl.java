/*
 * Loads a site's articles, newest publish time first, and logs how long the query took.
 */
package com.velnezo.dao.jdbc;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.dao.jdbc.mapper.ArticleMapper;
import com.rd.domain.Article;
import com.velnezo.dao.NoticeInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;

public class NoticeInfoDaoImpl extends BaseDaoImpl implements NoticeInfoDao {

	private static Logger logger = Logger.getLogger(NoticeInfoDaoImpl.class);

	@Override
	public List<Article> getArticleList(long siteid) {
		long s = System.currentTimeMillis();
		String sql = "select  *from dw_article where 1=1 and site_id=? order by publish desc ";
		logger.debug("公告list sql:"+sql);
		logger.debug("SQL:"+sql);
		// Starting with an empty list means that if the query fails, callers get an empty list
		// instead of null.
		List<Article> list = new ArrayList<Article>();
		try{
			list =this.getJdbcTemplate().query(sql, new Object[]{siteid}, new ArticleMapper());
		} catch (DataAccessException e) {
			logger.debug(e.getMessage());
			e.printStackTrace();
		}
		long e = System.currentTimeMillis();
		logger.debug("GetArticleList Cost Time:"+(e-s));
	    return list;
	}

}
