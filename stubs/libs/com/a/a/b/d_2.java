package com.a.a.b;

// Stand-in for the renamed image loader (com.a.a.b.d_2): a() the single loader,
// a(config) its set-up, a(url, view, options, listener) loads the URL into the view
// (listener may be null). Hands on to Universal Image Loader 1.9.5's ImageLoader.

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d_2 {

	static d_2 instance;

	public static d_2 a() {
		if (instance == null) {
			instance = new d_2();
		}
		return instance;
	}

	public void a(e_2 config) {
		ImageLoader.getInstance().init(config.config);
	}

	public void a(String url, ImageView view, c_2 options, final com.a.a.b.f.c listener) {
		ImageLoader.getInstance().displayImage(url, view, options.options, listener == null ? null
				: new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						listener.a(imageUri, view);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						listener.a(imageUri, view, loadedImage);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						listener.a(imageUri, view, new com.a.a.b.a.b(failReason));
					}
				});
	}
}
