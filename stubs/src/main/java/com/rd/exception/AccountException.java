// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.exception;

public class AccountException extends Exception {
	private static final long serialVersionUID = 1L;

	public AccountException(String message) {
		super(message);
	}
}
