// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

import com.rd.domain.Tender;

public class BorrowTender extends Tender {
	private String username;

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
}
