/*
 * Loads the school's staff list from a web service and shows it as a grid of photos, names and
 * details. FetchStaffTask posts a form through callWebService off the main thread and converts the
 * XML reply to JSON. It splits the text inside ArrayOfString into rows with ListAnswer.rows and
 * each row into fields, collecting one map per staff member in staffList. onPostExecute binds
 * staffList to the grid through StaffAdapter, which loads each photo with the shared ImageLoader.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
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

public class StaffActivity extends Activity {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	GridView staffGrid;
	OkHttpClient httpClient = new OkHttpClient();
	DisplayImageOptions imageOptions;
	private ArrayList<HashMap<String, String>> staffList;
	private ProgressDialog progressDialog;


	/**
	 * Posts the form synchronously and returns the whole body as a string, so it must run off the
	 * main thread; a network failure surfaces as IOException.
	 */
	String callWebService(String url) throws IOException {
		RequestBody formBody = new FormEncodingBuilder()
				.add("StaffId", "0")
				.add("Medium", AppSettings.medium)
				.add("Stream", AppSettings.stream)
				.add("db", "YOUR_DB_NAME")
				.add("dbuname", "YOUR_DB_USER")
				.add("dbpwd", "YOUR_DB_PASSWORD")
				.build();

		Request request = new Request.Builder().post(formBody).url(url).build();
		return httpClient.newCall(request).execute().body().string();
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff);
		staffGrid = (GridView) findViewById(R.id.gv_staff);
		// Rounded corners of radius 20, and RGB_565 at 2 bytes per pixel instead of 4. With memory
		// and disc caching, rows scrolled back into view need no new download.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(0)
		.displayer(new RoundedBitmapDisplayer(20))
		.showImageOnFail(0)
		.cacheInMemory()
		.cacheOnDisc()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		new FetchStaffTask().execute();
	}

	private class FetchStaffTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Starts as an empty object. If the request or the XML conversion fails, the lookup
			// below throws JSONException, which is caught and leaves staffList empty but not null.
			JSONObject xml = new JSONObject();
			try {
				xml = XML.toJSONObject(callWebService("http://webservice.school.example/service.asmx/FetchStaffList"));
				Log.e("XML", xml.toString());
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} catch (JSONException xmle) {
				xmle.printStackTrace();
			}
			staffList = new ArrayList<HashMap<String, String>>();
			try {
				JSONObject arrayOfStringObject = xml.getJSONObject("ArrayOfString");
				String dataString = arrayOfStringObject.get("string")
						.toString();
				Log.e("Album", ""+ arrayOfStringObject);
				String dataArr[]=ListAnswer.rows(dataString);
				if (dataArr != null && dataArr.length>0) {
					for (int i = 0; i < dataArr.length; i++) {
						// The -1 limit keeps trailing empty fields, so a row ending in "<-#->"
						// keeps every index. A row needs at least seven fields, with indexes 3 to
						// 6 holding name, designation, detail and photo file.
						String[] staffInfo = dataArr[i].split("<-#->", -1);
						Log.d("XML", "Detail: " + staffInfo.toString());
						HashMap<String, String> staff = new HashMap<String, String>();
						// name
						staff.put("name",staffInfo[3]);
						// designation
						staff.put("Designation",staffInfo[4]);
						// detail
						staff.put("Detail",staffInfo[5]);
						// The photo file name is appended to a fixed image folder URL.
						staff.put("dp", "http://portal.school.example/admin/Images/Staff//" + staffInfo[6]);
						Log.d("DP", "http://portal.school.example/admin/Images/Staff//" + staffInfo[6]);
						staffList.add(staff);
					}
				}
			} catch (JSONException xmle) {
				xmle.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog exists here because onPreExecute created and showed it.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// An empty list still gets an adapter, which shows an empty grid.
			if (staffList != null) {
				staffGrid.setAdapter(new StaffAdapter(staffList));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(StaffActivity.this,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	public class StaffAdapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> staff;

		public StaffAdapter(ArrayList<HashMap<String, String>> staff) {
			this.staff = staff;
			// Configures the shared singleton loader with defaults before any getView call reaches
			// displayImage.
			imageLoader.init(ImageLoaderConfiguration.createDefault(StaffActivity.this));
		}

		@Override
		public int getCount() {
			return staff.size();
		}

		@Override
		public Object getItem(int position) {
			return staff.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when no recycled view is passed in.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.row_staff,
						parent, false);
			}

			ImageView dp = (ImageView) convertView.findViewById(R.id.img_dp);
			TextView name = (TextView) convertView.findViewById(R.id.tv_name);
			TextView detail = (TextView) convertView.findViewById(R.id.tv_detail);
			name.setText(staff.get(position).get("name"));
			detail.setText(staff.get(position).get("Detail"));
			// Text comes from staff and the photo from staffList; the adapter was built from
			// staffList, so both refer to the same rows.
			if (staffList.get(position).get("dp").length() > 0) {
				imageLoader.displayImage(staffList.get(position).get("dp"), dp, imageOptions, null);
			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			return convertView;
		}
	}
}
