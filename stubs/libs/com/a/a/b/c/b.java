package com.a.a.b.c;

// Stand-in for the renamed fade-in displayer (com.a.a.b.c.b, duration in ms):
// Universal Image Loader 1.9.5's FadeInBitmapDisplayer.

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {

	public b(int durationMillis) {
		super(durationMillis);
	}
}
