/*
 * Holds one homework entry's date, subject and details as text, and HomeworkAdapter shows all
 * three in a single row.
 */
package com.obtavel.OmInternationalSchool;

public class HomeworkItem {

	private String date;
	private String subject;
	private String details;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}
}
