/*
 * Lists photo albums in a grid with each album's name and thumbnail, and opens ImageGridActivity
 * when one is tapped. onCreate builds the image display options and starts AlbumLoader. The loader
 * posts the album request on a worker thread, converts the XML reply to JSON and turns each record
 * from ListAnswer.rows into a map of name, date, raw record and image URL. onPostExecute hands
 * that list to AlbumAdapter, whose constructor initialises the shared ImageLoader before getView
 * loads any thumbnail.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class AlbumActivity extends Activity {

	Context context = this;

	OkHttpClient httpClient = new OkHttpClient();

	private ProgressDialog pd;
	private boolean loaded;
	GridView albumGrid;

    private static String albumListUrl = "http://webservices1.example/service.asmx/FetchAlbumList";
	private ArrayList<HashMap<String, String>> albums;

	/**
	 * Process-wide singleton; it must be initialised before displayImage, which happens in the
	 * AlbumAdapter constructor.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;

	/**
	 * Blocking POST with AlbumId "0" plus database fields; only called from doInBackground.
	 */
	String download(String url) throws IOException {

		RequestBody requestBody = new FormEncodingBuilder()
				.add("AlbumId", "0")
				.add("db", "sample_db")
				.add("dbuname", "sample_db")
				.add("dbpwd", "DB_PASSWORD")
				.build();

		Request request = new Request.Builder()
				.post(requestBody)
				.url(url)
				.build();
		return httpClient.newCall(request).execute().body().string();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		albumGrid = (GridView) findViewById(R.id.list_subject);
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(0)
				.showImageOnFail(0)
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();


		new AlbumLoader().execute();
	}

	private class AlbumLoader extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {

			// Stays false unless at least one record is parsed, so an empty or failed reply never
			// gets an adapter.
			loaded = false;

			// Download & parse XML data
			JSONObject pageXml = new JSONObject();
			try {
				pageXml = XML.toJSONObject(download(albumListUrl));
				Log.e("XML", pageXml.toString());

			} catch (IOException e) {

				e.printStackTrace();

			} catch (JSONException e) {

				e.printStackTrace();

			}

			albums = new ArrayList<HashMap<String, String>>();
			JSONObject res;
			try {
				res = pageXml.getJSONObject("ArrayOfString");
				String data = res.get("string").toString();
                Log.e("Album",""+res);

					// Each element returned here is treated as one album record.
					String albumData[] = ListAnswer.rows(data);


					if(albumData != null && albumData.length > 0){

						for(int  i  =  0 ; i < albumData.length ; i++){

							// Record layout: piece 1 is the name, piece 2 the date and piece 3
							// image file names joined by "~"; piece 0 is not read.
							String imgData[] = albumData[i].split("<-#->", -1);
							// For example, "a.jpg~b.jpg" gives ["a.jpg", "b.jpg"], and only the
							// last name, "b.jpg", is used as the cover.
							String imgsList[] = imgData[3].split("~");

							String name = imgData[1];
							String img_date = imgData[2];

							loaded = true;
							Log.d("XML", "imgData: " + imgData.toString());
							Log.d("XML", "imgsList: " + imgsList.toString());
							HashMap<String, String> row = new HashMap<String, String>();
							// gallery_id is always "0", and image_id is the record's position in
							// the reply.
							row.put("gallery_id", "0");
							row.put("image_id", String.valueOf(i));
							row.put("name", name);
							row.put("date", img_date);
							// The whole record is kept so ImageGridActivity can parse it again
							// when the album opens.
							row.put("data", albumData[i]);
							if (imgsList != null && imgsList.length > 0) {

								// An empty image field splits to [""], which is blank, so both
								// URLs become "" and no image is requested.
								if (imgsList[imgsList.length - 1]
										.toString().trim().length() > 0) {

									// The thumbnail and full image share the same URL.
									row.put("full_url", "http://images.example/admin/Images/Album//" + imgsList[imgsList.length - 1]);
									row.put("thumb_url", "http://images.example/admin/Images/Album//" + imgsList[imgsList.length - 1]);
								} else {

									row.put("full_url", "");
									row.put("thumb_url", "");
								}
							} else {

								row.put("full_url", "");
								row.put("thumb_url", "");
							}

							albums.add(row);

						}
					}

			} catch (JSONException e) {

				e.printStackTrace();

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pd.isShowing()) {
				pd.dismiss();
			}
			if (loaded && albums != null) {

				albumGrid.setAdapter(new AlbumAdapter(albums));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(AlbumActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			pd.setMessage("Please wait...");
			pd.setCancelable(false);
			pd.show();
		}

	}

	/**
	 * Grid adapter over the list built by AlbumLoader; an item's id is its position.
	 */
	public class AlbumAdapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> albums;

		public AlbumAdapter(ArrayList<HashMap<String, String>> albums) {
			this.albums = albums;
			// Runs before the adapter can be attached, so imageLoader is ready before getView
			// calls displayImage.
			imageLoader.init(ImageLoaderConfiguration
					.createDefault(AlbumActivity.this));
		}

		@Override
		public int getCount() {
			return albums.size();
		}

		@Override
		public Object getItem(int position) {
			return albums.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled views are reused; only a missing one is inflated.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.row_list_album, parent, false);
			}

			ImageView image = (ImageView) convertView.findViewById(R.id.img_album);
			TextView title = (TextView) convertView.findViewById(R.id.txt_title);


            title.setText(albums.get(position).get("name"));

			// Reads the activity's albums field, which onPostExecute passes to this adapter. With
			// an empty URL the ImageView is not touched and keeps whatever it showed before.
			if (AlbumActivity.this.albums.get(position).get("thumb_url").length() > 0) {
				imageLoader.displayImage(AlbumActivity.this.albums.get(position).get("thumb_url"),
						image, imageOptions, null);
			}

			// The listener is reset on every bind, so a recycled view opens the album now at this
			// position.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					final Intent intent = new Intent(AlbumActivity.this, ImageGridActivity.class);
					// The raw record string travels under the "data" extra.
					intent.putExtra("data", AlbumActivity.this.albums.get(position).get("data"));
					startActivity(intent);
				}
			});


            return convertView;
		}
	}

}
