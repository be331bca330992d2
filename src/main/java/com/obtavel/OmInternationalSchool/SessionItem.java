/*
 * A spinner entry with an id and a name; toString gives only the name, which is the text read back
 * through getSelectedItem().toString().
 */
package com.obtavel.OmInternationalSchool;

public class SessionItem {

	/**
	 * An Integer, so getId returns null until setId has been called.
	 */
	private Integer id;
	private String name;

	public Integer getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
