package com.obtavel.OmInternationalSchool;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.actionbarsherlock.app.SherlockActivity;

public class HWDetailActivity extends SherlockActivity{

	private ZoomableImageView image;
	ProgressBar progressBar;

	protected d_2 imageLoader = d_2.a();
	c_2 imgOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hw_detail);

		// Allow network operations on the main thread
		if ( Build.VERSION.SDK_INT > 9 ) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		image = (ZoomableImageView) findViewById(R.id.img_hw1);
		progressBar = (ProgressBar) findViewById(R.id.progressbar1);
		imageLoader.a(e_2.a(HWDetailActivity.this));
		imgOptions = new c_2.a_2()
				.a(0)
				.c(0)
				.b()
				.c()
				.a(Bitmap.Config.RGB_565)
				.d();

		String homeworkPath=getIntent().getStringExtra("value");
		Log.e("Image", "URL==> "+homeworkPath);

		if(homeworkPath!=null && homeworkPath.length()>0){
			String homeworkURL="http://files.school.example/Homework/"+homeworkPath;
			Log.e("Image", "URL==> "+homeworkURL);
			imageLoader.a(homeworkURL, image, imgOptions, new com.a.a.b.f.c() {
				@Override
				public void a(String s, View view) {
					progressBar.setVisibility(View.VISIBLE);
				}
				@Override
				public void a(String s, View view, Bitmap bitmap) {
					progressBar.setVisibility(View.GONE);
				}
				@Override
				public void a(String s, View view, com.a.a.b.a.b reason) {
					progressBar.setVisibility(View.GONE);
				}
			});
		}		

	}
}
