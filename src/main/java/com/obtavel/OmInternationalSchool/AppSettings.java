/*
 * Process-wide static state, shared by whatever sets it and whatever reads it later: the stream
 * and medium strings and a list of image item maps. None of it survives a restart.
 */
package com.obtavel.OmInternationalSchool;

import java.util.ArrayList;
import java.util.HashMap;

public class AppSettings {

	public static String stream;
	public static String medium;

	private static ArrayList<HashMap<String, String>> imageItems;

	public static ArrayList<HashMap<String, String>> getImageItems() {
		return imageItems;
	}

	public static void setImageItems(ArrayList<HashMap<String, String>> items) {
		imageItems = items;
	}
}
