// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.invest;

public class CollectionList extends com.rd.model.PageDataList {

}
