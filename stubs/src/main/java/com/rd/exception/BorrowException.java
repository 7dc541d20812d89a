// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.exception;

public class BorrowException extends Exception {
	private static final long serialVersionUID = 1L;

	public BorrowException(String message) {
		super(message);
	}
}
