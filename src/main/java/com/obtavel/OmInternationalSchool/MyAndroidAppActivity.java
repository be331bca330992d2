/*
 * Fetches a list of names from a web-service endpoint and shows them in a list. Tapping a row
 * stores the name in AppSettings.medium, sets AppSettings.stream to "-1" and opens StaffActivity.
 * In the background, StaffListTask posts a form through OkHttp, converts the XML reply to JSON,
 * splits the ArrayOfString/string value into rows and strips leftover separators, brackets and
 * quotes. The names are then handed to StaffListAdapter on the UI thread. The loading dialog is
 * shown in onPreExecute and dismissed when the result arrives.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import java.io.IOException;
import java.util.ArrayList;

public class MyAndroidAppActivity extends Activity {

	ListView staffListView;
	private ProgressDialog loadingDialog;

	OkHttpClient httpClient = new OkHttpClient();

	private ArrayList<String> staffNames;

	String vartemp1 = "";

	String vartemp2 = "";

	/**
	 * Posts a form-encoded body to the given URL and blocks until the body text is read, so it
	 * must run off the main thread. Network failures surface as IOException.
	 */
	String fetchFromService(String actionName) throws IOException {

		RequestBody requestBody = new FormEncodingBuilder().add("db", "edu_om")
				.add("dbuname", "edu_om").add("dbpwd", "YOUR_DB_PASSWORD").build();
		Request request = new Request.Builder().post(requestBody)
				.url(actionName).build();

		return httpClient.newCall(request).execute().body().string();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_list);

		staffListView = (ListView) findViewById(R.id.list_school_type);

		new StaffListTask().execute(new Void[0]);
	}

	private class StaffListTask extends AsyncTask {

		/**
		 * Starts as an empty object, so a failed fetch ends in a caught JSONException at
		 * getJSONObject rather than a null dereference.
		 */
		JSONObject pageXml = new JSONObject();

		protected Void fetchStaffNames(Void... params) {

			try {

				pageXml = XML.toJSONObject(fetchFromService(
					"http://webservices1.portal.example/service.asmx/FetchStaffListMedium"));

				Log.e("XML", pageXml.toString());

			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The list is recreated on every run, so any parse error leaves it empty and the user
			// sees "No Record Found."
			staffNames = new ArrayList<String>();
			try {
				JSONObject innerData = pageXml
						.getJSONObject("ArrayOfString");
				String staffData = innerData.get("string").toString();

				Log.e("Staff", "" + innerData);
				String[] staffRows = ListAnswer.rows(staffData);

				if (staffRows != null && staffRows.length > 0) {
					for (int i = 0; i < staffRows.length; i++) {
						// Only the first field of each row is kept.
						String[] staffName = staffRows[i].split("<-#->");
						String tempName = staffName[0];

						tempName = tempName.replace("<-#->", "");
						// Brackets and double quotes are removed, so a row such as ["Science"
						// becomes Science.
						tempName = tempName.replace("[", "");
						tempName = tempName.replace("]", "");
						tempName = tempName.replace("\"", "");

						staffNames.add(tempName);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void showStaffList(Void param) {
			super.onPostExecute(param);

			// loadingDialog is created in onPreExecute, which always runs before this method.
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}

			if (staffNames != null && staffNames.size() > 0) {
				MyAndroidAppActivity.this.staffListView
						.setAdapter(new MyAndroidAppActivity.StaffListAdapter(
								staffNames));
			} else {
				Toast.makeText(MyAndroidAppActivity.this, "No Record Found.", Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchStaffNames((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showStaffList((Void) result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			loadingDialog = new ProgressDialog(MyAndroidAppActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			loadingDialog.setMessage("Please wait...");
			loadingDialog.setCancelable(false);
			loadingDialog.show();

		}

	}

	public class StaffListAdapter extends BaseAdapter {
		ArrayList<String> items;

		public StaffListAdapter(ArrayList<String> item) {
			this.items = item;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when one is given. The click listener is rebound on every call, so a
		 * recycled row opens the item at its current position.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View rowView = convertView;
			if (rowView == null) {
				rowView = getLayoutInflater().inflate(R.layout.row_list_txt,
						parent, false);
			}

			TextView tvName = (TextView) rowView.findViewById(R.id.tv_name);

			tvName.setText(items.get(position).toString());
			Log.e("List", items.get(position).toString());

			rowView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppSettings.stream = "-1";
					AppSettings.medium = items.get(position).toString();
					Intent intent = new Intent(MyAndroidAppActivity.this,
							StaffActivity.class);

					MyAndroidAppActivity.this.startActivity(intent);

				}
			});

			return rowView;
		}

	}

	/**
	 * Does nothing when a dialog button is clicked.
	 */
	static class EmptyClickListener implements DialogInterface.OnClickListener {
		EmptyClickListener() {
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}

}
