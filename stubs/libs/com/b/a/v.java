package com.b.a;

// Stand-in for the renamed HTTP request the app calls as com.b.a.v (builder v.a_2);
// holds OkHttp 2.7.5's Request.

import com.squareup.okhttp.Request;

public class v {

	Request request;

	v(Request request) {
		this.request = request;
	}

	public static class a_2 {

		Request.Builder builder = new Request.Builder();

		public a_2 a(w body) {
			builder.post(body.body);
			return this;
		}

		public a_2 a(String url) {
			builder.url(url);
			return this;
		}

		public v a() {
			return new v(builder.build());
		}
	}
}
