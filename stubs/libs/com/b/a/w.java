package com.b.a;

// Stand-in for the renamed request body the app calls as com.b.a.w;
// holds OkHttp 2.7.5's RequestBody.

import com.squareup.okhttp.RequestBody;

public class w {

	RequestBody body;

	w(RequestBody body) {
		this.body = body;
	}
}
