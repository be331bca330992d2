package com.a.a.b;

// Stand-in for the renamed display options (com.a.a.b.c_2) and their builder
// c_2.a_2: a(int), b(int), c(int) the images while loading, for an empty URL and on
// failure (0 for none); a() reset the view before loading, b() cache in memory,
// c() cache on disk, a(boolean) cache on disk or not; bitmap config, scale type,
// displayer; d() builds. Hands on to Universal Image Loader 1.9.5's
// DisplayImageOptions.

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class c_2 {

	DisplayImageOptions options;

	c_2(DisplayImageOptions options) {
		this.options = options;
	}

	public static class a_2 {

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		public a_2 a(int imageRes) {
			builder.showImageOnLoading(imageRes);
			return this;
		}

		public a_2 b(int imageRes) {
			builder.showImageForEmptyUri(imageRes);
			return this;
		}

		public a_2 c(int imageRes) {
			builder.showImageOnFail(imageRes);
			return this;
		}

		public a_2 a() {
			builder.resetViewBeforeLoading(true);
			return this;
		}

		public a_2 b() {
			builder.cacheInMemory(true);
			return this;
		}

		public a_2 c() {
			builder.cacheOnDisk(true);
			return this;
		}

		public a_2 a(boolean cacheOnDisk) {
			builder.cacheOnDisk(cacheOnDisk);
			return this;
		}

		public a_2 a(Bitmap.Config config) {
			builder.bitmapConfig(config);
			return this;
		}

		public a_2 a(com.a.a.b.a.d scaleType) {
			builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
			return this;
		}

		public a_2 a(BitmapDisplayer displayer) {
			builder.displayer(displayer);
			return this;
		}

		public c_2 d() {
			return new c_2(builder.build());
		}
	}
}
