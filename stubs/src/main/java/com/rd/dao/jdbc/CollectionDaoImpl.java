// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import com.rd.dao.CollectionDao;
import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.model.DetailCollection;
import com.rd.model.SearchParam;
import java.util.List;

/** Collections (repayments due to investors) in dw_borrow_collection. */
public class CollectionDaoImpl extends BaseDaoImpl implements CollectionDao {

	public double getCollectionInterestSum(long userId, int days) {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getCollectionListCount(long userId, int status, SearchParam param) {
		throw new UnsupportedOperationException("not written yet");
	}

	public List<DetailCollection> getCollectionList(long userId, int status, int start, int pernum, SearchParam param) {
		throw new UnsupportedOperationException("not written yet");
	}
}
