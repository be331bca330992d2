package com.a.a.b.a;

// Stand-in for the renamed image loader's failure reason (com.a.a.b.a.b) that a
// com.a.a.b.f.c listener gets; holds Universal Image Loader 1.9.5's FailReason.

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {

	FailReason reason;

	public b(FailReason reason) {
		this.reason = reason;
	}
}
