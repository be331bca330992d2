package com.a.a.b.c;

// Stand-in for the renamed rounded-corner displayer (com.a.a.b.c.c, radius in px):
// Universal Image Loader 1.9.5's RoundedBitmapDisplayer.

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class c extends RoundedBitmapDisplayer {

	public c(int cornerRadiusPixels) {
		super(cornerRadiusPixels);
	}
}
