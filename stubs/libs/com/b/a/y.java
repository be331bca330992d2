package com.b.a;

// Stand-in for the renamed response body that x.f() gives (com.b.a.y);
// holds OkHttp 2.7.5's ResponseBody.

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

public class y {

	ResponseBody body;

	y(ResponseBody body) {
		this.body = body;
	}

	public String e() throws IOException {
		return body.string();
	}
}
