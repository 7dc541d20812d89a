// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc.mapper;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

import com.rd.domain.Article;

public class ArticleMapper extends BeanPropertyRowMapper<Article> {
	public ArticleMapper() {
		super(Article.class);
	}
}
