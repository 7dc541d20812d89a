// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

public class AccountRechargeList extends com.rd.model.PageDataList {

}
