// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class Protocol {
	private long tender_id;
	private String type;
	private String addtime;
	private String addip;
	private String remark;

	public Protocol(long tender_id, String type, String addtime, String addip, String remark) {
		this.tender_id = tender_id;
		this.type = type;
		this.addtime = addtime;
		this.addip = addip;
		this.remark = remark;
	}

	public long getTender_id() { return tender_id; }
	public void setTender_id(long tender_id) { this.tender_id = tender_id; }
	public String getType() { return type; }
	public String getAddtime() { return addtime; }
	public String getAddip() { return addip; }
	public String getRemark() { return remark; }
}
