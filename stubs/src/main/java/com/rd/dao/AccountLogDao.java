// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao;

public interface AccountLogDao {
	double getAwardSum(long userId);
}
