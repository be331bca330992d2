/*
 * Holds one attendance entry's date, status and remark as plain, unchecked text, which
 * AttendanceAdapter puts into one row.
 */
package com.obtavel.OmInternationalSchool;

public class AttendanceRecord {

	private String date;
	private String status;
	private String remark;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
