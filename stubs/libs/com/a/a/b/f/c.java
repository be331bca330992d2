package com.a.a.b.f;

// Stand-in for the renamed image loading listener (com.a.a.b.f.c): started,
// complete and failed; com.a.a.b.d_2 hands Universal Image Loader 1.9.5's
// callbacks on to it.

import android.graphics.Bitmap;
import android.view.View;

public interface c {

	void a(String imageUri, View view);

	void a(String imageUri, View view, Bitmap loadedImage);

	void a(String imageUri, View view, com.a.a.b.a.b failReason);
}
