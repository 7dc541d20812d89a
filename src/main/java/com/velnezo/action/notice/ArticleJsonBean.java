/*
 * Holds one notice's id, title, content and add time as a Serializable bean with a plain getter
 * and setter per field. It has no logic and no checks, so any value, null included, is stored as
 * given.
 */
package com.velnezo.action.notice;

import java.io.Serializable;

/**
 * A notice as the app reads it.
 */
public class ArticleJsonBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String title;
	private String content;
	private String addtime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
