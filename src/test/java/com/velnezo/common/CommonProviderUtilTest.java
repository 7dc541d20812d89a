/*
 * XmlFilter trims the value, wraps it in CDATA and splits an inner "]]>" across two sections.
 */
package com.velnezo.common;

import junit.framework.TestCase;

public class CommonProviderUtilTest extends TestCase {

	public void testXmlFilterKeepsAValuesCdataEndInsideTheSection() {
		assertEquals("<![CDATA[a]]]]><![CDATA[>b<c]]>", CommonProviderUtil.XmlFilter(" a]]>b<c "));
	}
}
