// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao;

import java.util.List;

import com.rd.model.DetailCollection;
import com.rd.model.SearchParam;

public interface CollectionDao {
	double getCollectionInterestSum(long userId, int days);

	int getCollectionListCount(long userId, int status, SearchParam param);

	List<DetailCollection> getCollectionList(long userId, int status, int start, int pernum, SearchParam param);
}
