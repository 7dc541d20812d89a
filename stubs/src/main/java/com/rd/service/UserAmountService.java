// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service;

import com.rd.domain.UserAmount;

public interface UserAmountService {
	UserAmount getUserAmount(long userId);
}
