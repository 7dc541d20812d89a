// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class Linkage {
	private long id;
	private String nid;
	private String name;
	private String value;
	private int status;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getNid() { return nid; }
	public void setNid(String nid) { this.nid = nid; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
}
