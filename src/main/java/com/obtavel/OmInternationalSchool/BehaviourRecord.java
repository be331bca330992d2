/*
 * Serves two adapters: BehaviourAdapter reads the title and detail, and ResultListAdapter reads
 * the subject and the three marks. The group a record does not use keeps its defaults: null for
 * the text fields and 0 for the ints.
 */
package com.obtavel.OmInternationalSchool;

/**
 * One behaviour remark (title, detail) or one subject's exam result (subject name, obtained,
 * maximum and pass marks).
 */
public class BehaviourRecord {

	private String title;
	private String detail;
	private String subjectName;
	/**
	 * Kept as text, not a number, so a mark such as AB is stored and shown exactly as received.
	 */
	private String obtainedMarks;
	/**
	 * An int; ResultListAdapter turns it, and passMarks, into text with String.valueOf.
	 */
	private int maxMarks;
	private int passMarks;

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

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getObtainedMarks() {
		return obtainedMarks;
	}

	public void setObtainedMarks(String obtainedMarks) {
		this.obtainedMarks = obtainedMarks;
	}

	public int getMaxMarks() {
		return maxMarks;
	}

	public void setMaxMarks(int maxMarks) {
		this.maxMarks = maxMarks;
	}

	public int getPassMarks() {
		return passMarks;
	}

	public void setPassMarks(int passMarks) {
		this.passMarks = passMarks;
	}
}
