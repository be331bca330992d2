/*
 * Holds one notice's date, title and detail as text for NoticeAdapter's rows.
 */
package com.obtavel.OmInternationalSchool;

public class NoticeItem {

	private String date;
	private String title;
	private String detail;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
