package com.obtavel.OmInternationalSchool;

/**
 * The rows of a form POST's list answer. XML.toJSONObject gives a single <string> as its text and
 * several as a JSON array's text, ["row","row"]: the array's brackets are dropped and the rows split
 * where one element ends and the next begins, so a comma inside a row stays in it.
 */
public class ListAnswer {

	public static String[] rows(String answer) {
		return answer.replaceAll("^\\[\"|\"\\]$", "").split("\",\"");
	}
}
