package com.b.a;

// Stand-in for the renamed call that t.a(request) gives (com.b.a.e);
// holds OkHttp 2.7.5's Call.

import com.squareup.okhttp.Call;

import java.io.IOException;

public class e {

	Call call;

	e(Call call) {
		this.call = call;
	}

	public x a() throws IOException {
		return new x(call.execute());
	}
}
