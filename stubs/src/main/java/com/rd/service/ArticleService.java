// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service;

import com.rd.domain.Article;
import com.rd.model.PageDataList;

public interface ArticleService {
	PageDataList getList(String siteId, int page);

	Article getArticle(long id);
}
