// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class Article {
	private long id;
	private String name;
	private String content;
	private String publish;
	private String addtime;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getPublish() { return publish; }
	public void setPublish(String publish) { this.publish = publish; }
	public String getAddtime() { return addtime; }
	public void setAddtime(String addtime) { this.addtime = addtime; }
}
