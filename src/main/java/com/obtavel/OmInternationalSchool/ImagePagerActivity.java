/*
 * Full-screen viewer that steps through the image list stored in AppSettings one page at a time.
 * onCreate takes the starting index from the "pos" extra and finds both buttons before calling
 * setupPager, which wires the pager, the "n of total" title and the button listeners. Swiping is
 * turned off, so the next and previous buttons are the only way currentPosition changes, which
 * keeps it in step with the page shown and the title. ImagePageAdapter inflates a zoomable view
 * for each page and loads that entry's full_url into it.
 */
package com.obtavel.OmInternationalSchool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImagePagerActivity extends Activity {

	/**
	 * Zero-based index of the page shown; the title adds one, so index 2 of 5 images reads "3 of
	 * 5".
	 */
	private int currentPosition = 0;
	
	Context context = this;
	CustomViewPager viewPager;
	TextView titleText;
	ImageButton nextButton, previousButton;
protected     ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;
 
   /**
    * nextButton and previousButton must already be found, as onCreate does before calling this,
    * since their listeners are attached here.
    */
   private void setupPager() {
    	// Clears each view before loading, downsamples by an integer factor, caches in memory and
    	// on disk, and fades the bitmap in over 300 ms.
    	displayOptions = new DisplayImageOptions.Builder() 
    			.showImageOnFail(0).resetViewBeforeLoading().cacheOnDisc().cacheInMemory()
    			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
    			.displayer(new FadeInBitmapDisplayer(300)).build();
    	
    	titleText = (TextView) findViewById(R.id.tv_title);
    	viewPager = (CustomViewPager) findViewById(R.id.pager);
    	viewPager.setAdapter(new ImagePageAdapter());
    	viewPager.setPagingEnabled(false);
    	viewPager.setCurrentItem(currentPosition);
    	titleText.setText((currentPosition + 1) + " of " + AppSettings.getImageItems().size());
    	
    	// Swallow touches so pages change only through the buttons
    	viewPager.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
    	
    	
    	nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at the last index: with 5 images, a press at index 4 changes nothing.
				if (currentPosition + 1 < AppSettings.getImageItems().size()) {
					currentPosition += 1;
					titleText.setText((currentPosition + 1) + " of " + AppSettings.getImageItems().size());
					viewPager.setCurrentItem(currentPosition);
				}
				
				
			}
		});

    	previousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at index 0, so the first page cannot move back.
				if (currentPosition > 0) {
					currentPosition -= 1;
					titleText.setText((currentPosition + 1) + " of " + AppSettings.getImageItems().size());
					viewPager.setCurrentItem(currentPosition);
				}
				
			}
		});
    		
    }
   
   @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ac_image_pager);
	nextButton = (ImageButton) findViewById(R.id.ib_next);
	previousButton = (ImageButton) findViewById(R.id.ib_previous);
	
	Intent intent = getIntent();
	// Defaults to the first image when the extra is absent.
	currentPosition  = intent.getIntExtra("pos", 0);
	
	setupPager();
}
   
   
   /**
    * Builds one page per entry of the AppSettings list, loading that entry's full-size image.
    */
   private class ImagePageAdapter extends PagerAdapter {
	   private LayoutInflater inflater = getLayoutInflater();
	   
       ImagePageAdapter() {
    	   
    	   imageLoader.init( ImageLoaderConfiguration.createDefault(context ) 	);
       }

       @Override
       public int getCount() {
           // The count comes from AppSettings, so the grid screen must have stored the list before
           // this activity opens.
           return AppSettings.getImageItems().size();
       }

       @SuppressLint("NewApi") 
	@Override
       public Object instantiateItem(View view, int position) {
           // The inflated page is added to the pager and also returned as its key object, which
           // isViewFromObject compares to the view.
           View imageLayout = inflater.inflate(R.layout.item_pager_image, null);
           ZoomableImageView imageView = (ZoomableImageView) imageLayout.findViewById(R.id.image);

           final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

        
           imageLoader.displayImage
        (
        AppSettings
				.getImageItems().get(position).get("full_url"), imageView, displayOptions,null);
        
           ((ViewPager) view).addView(imageLayout, 0);
           return imageLayout;
       }

       @Override
       public void destroyItem(View view, int position, Object object) {
           ((ViewPager) view).removeView((View) object);
       }

	   @Override
	   public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages use their own view as key, so a page matches only when the two are the same
		// object.
		return arg0.equals(arg1);
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved; the position shown comes from currentPosition, set in onCreate.
		return null;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}

	@Override
	public void startUpdate(View arg0) {
		
	}
   }
	
}
