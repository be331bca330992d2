package org.a;

// Stand-in for the renamed JSON object (org.a.c); the tree is the platform's
// org.json.JSONObject. toString gives the JSON text with "/" left as it is.

import org.json.JSONException;
import org.json.JSONObject;

public class c extends JSONObject {

	public c f(String key) throws b {
		try {
			return (c) getJSONObject(key);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	public Object a(String key) throws b {
		try {
			return get(key);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	public String a(String key, String fallback) {
		return optString(key, fallback);
	}

	@Override
	public String toString() {
		return super.toString().replace("\\/", "/");
	}
}
