package org.a;

// Stand-in for the renamed JSON array (org.a.a) that org.a.h makes of repeated
// elements; the platform's org.json.JSONArray, with "/" left as it is in toString.

import org.json.JSONArray;

public class a extends JSONArray {

	@Override
	public String toString() {
		return super.toString().replace("\\/", "/");
	}
}
