// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.tool.coder;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5 {
	/** The MD5 digest of the UTF-8 text, as lowercase hex. */
	public String getMD5ofStr(String text) {
		return DigestUtils.md5Hex(text == null ? "" : text);
	}
}
