/*
 * Shows one homework image full screen in a ZoomableImageView. The file path comes from the
 * "value" intent extra and is appended to the homework base URL. ImageLoader fetches the image
 * with memory and disk caching, and its listener shows the progress bar while loading and hides it
 * on success or failure.
 */
package com.obtavel.OmInternationalSchool;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class HWDetailActivity extends SherlockActivity{

	private ZoomableImageView image;
	ProgressBar progressBar;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imgOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hw_detail);

		// Allow network operations on the main thread
		if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD ) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		image = (ZoomableImageView) findViewById(R.id.img_hw1);
		progressBar = (ProgressBar) findViewById(R.id.progressbar1);
		imageLoader.init(ImageLoaderConfiguration.createDefault(HWDetailActivity.this));
		// RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888, which keeps large
		// scanned pages smaller in memory.
		imgOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(0)
				.showImageOnFail(0)
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		String homeworkPath=getIntent().getStringExtra("value");
		Log.e("Image", "URL==> "+homeworkPath);

		// A null or empty path sends no request, so the image view and the progress bar stay as
		// the layout defines them.
		if(homeworkPath!=null && homeworkPath.length()>0){
			String homeworkURL="http://files.school.example/Homework/"+homeworkPath;
			Log.e("Image", "URL==> "+homeworkURL);
			// The cache options mean that opening the same path again can be served from memory or
			// disk without a new download.
			imageLoader.displayImage(homeworkURL, image, imgOptions, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String s, View view) {
					progressBar.setVisibility(View.VISIBLE);
				}
				@Override
				public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					progressBar.setVisibility(View.GONE);
				}
				@Override
				public void onLoadingFailed(String s, View view, FailReason reason) {
					progressBar.setVisibility(View.GONE);
				}
			});
		}		

	}
}
