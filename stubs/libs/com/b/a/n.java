package com.b.a;

// Stand-in for the renamed form-body builder the app calls as com.b.a.n;
// hands on to OkHttp 2.7.5's FormEncodingBuilder.

import com.squareup.okhttp.FormEncodingBuilder;

public class n {

	FormEncodingBuilder builder = new FormEncodingBuilder();

	public n a(String name, String value) {
		builder.add(name, value);
		return this;
	}

	public w a() {
		return new w(builder.build());
	}
}
