package com.a.a.b;

// Stand-in for the renamed image loader set-up (com.a.a.b.e_2): a(context) the
// default one. Holds Universal Image Loader 1.9.5's ImageLoaderConfiguration.

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {

	ImageLoaderConfiguration config;

	public static e_2 a(Context context) {
		e_2 setup = new e_2();
		setup.config = ImageLoaderConfiguration.createDefault(context);
		return setup;
	}
}
