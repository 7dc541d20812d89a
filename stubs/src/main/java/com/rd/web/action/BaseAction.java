// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.web.action;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

import com.opensymphony.xwork2.ActionSupport;
import com.rd.domain.Borrow;
import com.rd.domain.User;
import com.rd.util.DateUtils;
import com.rd.util.JsonUtil;

/** Struts hands every action its request, response and session. */
public class BaseAction extends ActionSupport implements ServletRequestAware, ServletResponseAware, SessionAware {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(BaseAction.class);

	protected HttpServletRequest request;
	protected HttpServletResponse response;
	protected Map<String, Object> session;

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	/** The request's content parameter. */
	public String getContent() throws Exception {
		return request.getParameter("content");
	}

	protected void printJson(String text) throws IOException {
		JsonUtil.printJson(text);
	}

	/** Now, in unix seconds. */
	protected String getTimeStr() {
		return DateUtils.getTimeStr(new Date());
	}

	protected String getRequestIp() {
		return request.getRemoteAddr();
	}

	/** Puts a message and the page to go back to on the request for the message view. */
	protected String message(String msg, String url) {
		request.setAttribute("msg", msg);
		request.setAttribute("backurl", url);
		return "msg";
	}

	/** The account log remark of a tender on the borrow. */
	protected String getLogRemark(Borrow borrow) {
		return "投标[" + borrow.getName() + "]所冻结资金";
	}

	/** Mail is the host's: the stand-in only logs what would be sent. */
	protected void sendMailWithAttachment(User user, long borrowId, Long tenderId) {
		logger.info("protocol mail for user " + user.getUser_id() + ", borrow " + borrowId + ", tender " + tenderId);
	}
}
