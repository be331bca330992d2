package com.b.a;

// Stand-in for the renamed response that e.a() gives (com.b.a.x);
// holds OkHttp 2.7.5's Response.

import com.squareup.okhttp.Response;

public class x {

	Response response;

	x(Response response) {
		this.response = response;
	}

	public y f() {
		return new y(response.body());
	}
}
