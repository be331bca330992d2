/*
 * Shows the images of one album in a grid. The caller passes an album row string in the "data"
 * extra; LoadImageListTask splits it in the background into one map per file name, holding album
 * name, date and image URLs. onPostExecute stores that list in AppSettings and attaches
 * ImageGridAdapter, which loads each thumbnail through the shared ImageLoader. Tapping a cell
 * opens ImagePagerActivity with the tapped position, and that screen reads the same list back from
 * AppSettings.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageGridActivity extends Activity {

	GridView gridView;
	Context context = this;
	/**
	 * ImageLoader.getInstance returns one process-wide loader, which the adapter configures before
	 * any image is displayed.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	private ProgressDialog progressDialog;
	/**
	 * Becomes true only once the split fields have been read, gating whether the grid is filled in
	 * onPostExecute.
	 */
	private boolean dataValid;
	private ArrayList<HashMap<String, String>> imageItems;
	String extraData = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_grid);
		gridView = (GridView) findViewById(R.id.gridview);

		// Shows the launcher icon for an empty URI and caches in memory and on disk; RGB_565 uses
		// two bytes per pixel instead of four for ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnLoading(0).showImageOnFail(0).cacheInMemory()
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		Intent intent = getIntent();
		extraData = intent.getStringExtra("data");

		new LoadImageListTask().execute();
	}

	private class LoadImageListTask extends AsyncTask<Void, Void, Void> {

		protected Void doInBackground(Void... arg0) {
			// Reset on every run so a failed parse cannot reuse an earlier success.
			dataValid = false;
			imageItems = new ArrayList<HashMap<String, String>>();

			// A row with fewer than four fields throws before dataValid is set, so the catch
			// leaves it false and the grid stays empty.
			try {
				// Fields are separated by "<-#->" as AlbumActivity's row holds them: 1 is the album
				// name, 2 its date, 3 a "~"-separated list of file names, and field 0 (the id) is
				// ignored. For example, "x<-#->N<-#->D<-#->a.jpg~b.jpg" yields two items.
				String[] imgData = extraData.split("<-#->");
				String[] imgsList = imgData[3].split("~");
				String albumName = imgData[1];
				String albumDate = imgData[2];

				dataValid = true;

				Log.d("XML", "imgData: " + imgData.toString());
				Log.d("XML", "imgsList: " + imgsList.toString());

				if (imgsList != null && imgsList.length > 0) {
					for (int i = 0; i < imgsList.length; i++) {
						HashMap<String, String> hMap = new HashMap<String, String>();
						// gallery_id is always "0" and image_id is the index of the file within
						// this album.
						hMap.put(
								"gallery_id",
								"0");
						hMap.put(
								"image_id",
								String.valueOf(i));
						hMap.put("name", albumName);
						hMap.put("date", albumDate);
						// full_url and thumb_url hold the same address, so the grid and the pager
						// load the same file.
						hMap.put(
								"full_url",
								"http://gallery.example/admin/Images/Album//"
										+ imgsList[i]);
						hMap.put(
								"thumb_url",
								"http://gallery.example/admin/Images/Album//"
										+ imgsList[i]);
						imageItems.add(hMap);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (dataValid && imageItems != null) {
				// Storing the list in AppSettings lets ImagePagerActivity index it by the position
				// passed in its intent.
				AppSettings.setImageItems(imageItems);
				gridView.setAdapter(new ImageGridAdapter(
						AppSettings.getImageItems()));
			}

		}

		protected void onPreExecute() {
			super.onPreExecute();
			// Created here, and onPreExecute always runs before onPostExecute, so progressDialog
			// is set by the time it is dismissed.
			progressDialog = new ProgressDialog(ImageGridActivity.this,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	/**
	 * Adapts the list of image maps to grid cells, one ImageView per entry.
	 */
	public class ImageGridAdapter extends BaseAdapter {
		ArrayList<HashMap<String, String>> items;

		public ImageGridAdapter(
				ArrayList<HashMap<String, String>> items) {
			this.items = items;
			imageLoader.init(ImageLoaderConfiguration
					.createDefault(ImageGridActivity.this));
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A new cell is inflated only when the grid has no recycled view to reuse.
				convertView = getLayoutInflater().inflate(
						R.layout.item_grid_image, parent, false);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.image);

			Log.d("position", "" + position);

			imageView.setBackgroundColor(Color.WHITE);
			// Reads from AppSettings rather than items; both refer to the same list when the
			// adapter is built in onPostExecute.
			imageLoader.displayImage(
					AppSettings
							.getImageItems().get(position).get("thumb_url"),
					imageView, displayOptions, null);

			// The listener is reset on every bind, so a recycled cell opens the position it
			// currently shows.
			convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ImageGridActivity.this,
								ImagePagerActivity.class);
						intent.putExtra("pos", position);
						startActivity(intent);
					}
							
			});
			return convertView;
			
			
		}
	}

}
