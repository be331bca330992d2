package com.b.a;

// Stand-in for the renamed HTTP client the app calls as com.b.a.t;
// hands on to OkHttp 2.7.5's OkHttpClient.

import com.squareup.okhttp.OkHttpClient;

public class t {

	OkHttpClient client = new OkHttpClient();

	public e a(v request) {
		return new e(client.newCall(request.request));
	}
}
