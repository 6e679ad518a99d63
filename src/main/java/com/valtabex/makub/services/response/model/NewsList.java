/*
 * Holds one news entry as five strings: an id, a head name, detail text, the poster and the post
 * date. Each has a plain getter and setter with no checks.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class NewsList implements Serializable {
	
	private String news_id;
	private String head_name;
	private String detail;
	private String post_by;
	/**
	 * post_date is a plain string, so sorting entries by it depends on the producer's format. Text
	 * comparison matches date order only for fixed-width formats such as year-month-day, where
	 * "2023-09-30" sorts before "2023-10-01".
	 */
	private String post_date;
	
	public String getNews_id() {
		return news_id;
	}
	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getHead_name() {
		return head_name;
	}
	public void setHead_name(String head_name) {
		this.head_name = head_name;
	}

	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getPost_by() {
		return post_by;
	}
	public void setPost_by(String post_by) {
		this.post_by = post_by;
	}
	public String getPost_date() {
		return post_date;
	}
	public void setPost_date(String post_date) {
		this.post_date = post_date;
	}
}
