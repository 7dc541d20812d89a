// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.borrow.protocol;

import java.io.File;

import org.apache.commons.io.FileUtils;

import com.rd.domain.User;

/**
 * The tender protocol PDF. PDF rendering is the host's and is not rebuilt: createPdf only copies
 * the template, when there is one, to the tender's file.
 */
public class BorrowProtocol {
	private final long tenderId;

	public BorrowProtocol(User user, long borrowId, Long tenderId) {
		this.tenderId = tenderId;
	}

	public String getInPdfName() {
		return "data/protocol/protocol.pdf";
	}

	public void createPdf() throws Exception {
		FileUtils.copyFile(new File(getInPdfName()),
				new File("data/protocol/" + tenderId + ".pdf"));
	}
}
