/*
 * Loads a student's behaviour notes once when the screen opens and lists them. BehaviourLoadTask
 * reads the school, class, session and database values from the "defaultpref" preferences on the
 * UI thread and asks the SOAP client for the records in the background. Back on the UI thread it
 * splits the reply into records; each record sets the shared title and detail fields,
 * addBehaviourRecord turns them into a BehaviourRecord, and BehaviourAdapter shows the whole list.
 */
package com.obtavel.OmInternationalSchool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;

public class BehaviourActivity extends SherlockActivity {

	private SoapServiceClient serviceClient;
	private BehaviourRecord record;

	private BehaviourAdapter behaviourAdapter;

	/**
	 * Records build up here in reply order; no shown code clears the list between loads.
	 */
	private ArrayList<BehaviourRecord> behaviourRecords = new ArrayList<BehaviourRecord>();
	private String dbname;
	private String dbuname;
	private String dbpwd;
	private SharedPreferences preferences;

	private String schoolid;
	private String streamname;
	private String mediumname;

	private String stnid;

	/**
	 * Replaced by the field array of the record being parsed, so the initial 50 slots are not
	 * kept.
	 */
	private String[] data = new String[50];

	/**
	 * Reads the title and detail fields, so showBehaviour must set both before each call.
	 */
	public void addBehaviourRecord() {

		record = new BehaviourRecord();
		record.setTitle(title);
		record.setDetail(detail);
		behaviourRecords.add(record);

	}

	private String response = null;
	private String detail = null;

	private String divid;

	private String grno;

	private String sessionid;

	private ListView behaviourListView;

	private String title = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_behaviour);

		// preferences
		preferences = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// my webservices
		serviceClient = new SoapServiceClient();

		// Listview1
		behaviourListView = (ListView) findViewById(R.id.BehaviourListView);
		// ListView Item Click Listener
		behaviourListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

			}

		});

		new BehaviourLoadTask().execute();

	}

	class BehaviourLoadTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog dialog = new ProgressDialog(
				BehaviourActivity.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setMessage("Data is getting loaded"); // show the dialog with message
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			dbname = preferences.getString("DBNAME", null);
			dbuname = preferences.getString("DBUNAME", null);
			dbpwd = preferences.getString("DBPWD", null);
			schoolid = preferences.getString("SCHOOLID", null);
			streamname = preferences.getString("STREAM", null);
			mediumname = preferences.getString("MEDIUM", null);
			stnid = preferences.getString("STN_ID", null);
			divid = preferences.getString("DIV_ID", null);
			grno = preferences.getString("GRNO", null);
			sessionid=preferences.getString("SESSIONID", null);
	
		}

		/**
		 * Integer.parseInt needs numeric SCHOOLID, STN_ID, DIV_ID, SESSIONID and GRNO preferences,
		 * otherwise it throws on the background thread.
		 */
		protected Void fetchBehaviour(Void... params) {

			response = serviceClient.queryBehaviourRecords("FetchStuBehaviour", Integer.parseInt(schoolid),
					streamname, mediumname, Integer.parseInt(stnid), Integer.parseInt(divid),
					Integer.parseInt(sessionid), Integer.parseInt(grno), dbname,
					dbuname, dbpwd);

			Log.e("Behaviour", "" + response);
			return null;

		}

		protected void showBehaviour(Void result) {
			super.onPostExecute(result);
			// dismiss the progress dialog after receiving data from API
			if (dialog != null && dialog.isShowing()) { // dismiss the dialog here
				dialog.dismiss();
			}
			// A null, empty or "Error" reply leaves the list without an adapter.
			if (response == null || response.equals("")
					|| response.equals("Error")) {

			} else {
				// do things with the response

				String[] arr;
				arr = response.split(",,,");
				Log.d("arr", arr.toString());

				if (arr != null && arr.length > 0) {

					for (int i = 0; i < arr.length; i++) {
						// Without a limit, split drops trailing empty fields, so "Late<-#->" gives
						// one field and is handled by the else branch below.
						data = arr[i].split("<-#->");

						// 0: title
						// 1: desc
						String[] titleparts= data[0].split(" ");
						title = titleparts[0]+"  ";
						Log.e("Array", "===>" + data.length);

						// A missing or empty second field leaves detail as two spaces, so every
						// record still gets a non-null detail.
						if (data.length > 1 && data[1] != null && data[1].length() > 0) {
							detail = data[1]+"  ";

						} else {
							detail = "  ";

						}

						addBehaviourRecord();
					}

				}

				Resources res = getResources();
				// The adapter also gets the activity's Resources, which it can use when drawing
				// rows.
				behaviourAdapter = new BehaviourAdapter(BehaviourActivity.this, behaviourRecords,
						res);
				behaviourListView.setAdapter(behaviourAdapter);

			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			return fetchBehaviour(params);
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			super.onProgressUpdate(progress);
		}

		@Override
		protected void onPostExecute(Void result) {
			showBehaviour(result);
		}

	}
}
