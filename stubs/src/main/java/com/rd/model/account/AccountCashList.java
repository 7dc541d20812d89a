// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

import com.rd.model.PageDataList;

public class AccountCashList extends PageDataList {

}
