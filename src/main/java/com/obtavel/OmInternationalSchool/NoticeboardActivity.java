/*
 * Fetches the notice board for the pupil described by stored preferences and shows it as a list.
 * onCreate prepares the SOAP client and starts FetchNoticesTask. Its onPreExecute copies the
 * school, class and database settings from the "defaultpref" preferences into fields, and
 * doInBackground sends them to the service. onPostExecute then splits the reply into NoticeItem
 * objects, appends them to notices and hands the list to NoticeAdapter. These steps share state
 * through fields, so the settings must be copied before the background call reads them.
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

public class NoticeboardActivity extends SherlockActivity {

	private String dbName;
	private String dbUser;
	private String dbPassword;
	private String schoolId;

	private SoapServiceClient webService;
	private SharedPreferences prefs; 
	private String standardId;
	private String divisionId;
	private String sessionId;
	private String grNo;
	private String medium;
	private String stream;

	private NoticeAdapter adapter;
	private NoticeItem currentNotice;
	private ArrayList<NoticeItem> notices = new ArrayList<NoticeItem>();
	private ListView noticeList;
	private String unusedTextB = null;
	private String unusedTextC = null;
	private String unusedTextD = null;
	private String unusedTextE = null;
	private String[] noticeParts = new String[50];
	private String responseText = null;
	private String noticeTitle = null;
	private String noticeDate = null;
	private String noticeDetail = null;

	/**
	 * Builds one NoticeItem from noticeDate, noticeTitle and noticeDetail as the parsing loop last
	 * set them, so it must run after all three are set for the current record.
	 */
	public void addNotice() {
		currentNotice = new NoticeItem();
		currentNotice.setDate(noticeDate);
		currentNotice.setTitle(noticeTitle);
		currentNotice.setDetail(noticeDetail);
		notices.add(currentNotice);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticeboard);
		prefs = getSharedPreferences(
				"defaultpref", Context.MODE_PRIVATE);
		// Allow network operations in the main thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD ) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		webService = new SoapServiceClient();
		noticeList = (ListView) findViewById(R.id.NoticeListView);
		noticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View itemView, int itemPosition, long itemId)
			{
			}});

		new FetchNoticesTask().execute();
	}

	/**
	 * Created and executed on the main thread, which builds the progress dialog before
	 * onPreExecute shows it.
	 */
	class FetchNoticesTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = new ProgressDialog(NoticeboardActivity.this);

		@Override
		protected Void doInBackground(Void... arg0) {
			// Each id goes through Integer.parseInt, so each of those preferences must hold an
			// integer string. A missing one is null, and parseInt then throws
			// NumberFormatException.
			responseText = webService
					.querySchoolRecords("FetchNoticeboardInfoNew",
							Integer.parseInt(schoolId), stream,  medium,
							Integer.parseInt(standardId), Integer.parseInt(divisionId),
							Integer.parseInt(sessionId), Integer.parseInt(grNo),
							dbName, dbUser, dbPassword);
			Log.e("Notice",""+responseText);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// calling this method in the post execute function of 
			// the asynctask. This ensures that every time new contents are
			// fetched from the internet, the listview is populated and filled.

			if(responseText!= null && !responseText.equals("") && ! responseText.equals("Error")) {
				// Records are separated by ",,," and fields within a record by "<-#->". For a
				// record "X Y<-#->Holiday<-#->Closed" the loop below stores date "X  ", title
				// "Holiday  " and detail "Closed  ".
				String arr[] = responseText.split(",,,");
				Log.d("arr", arr.toString());

				if (arr != null && arr.length > 0) {

					for (int i = 0 ; i < arr.length ; i++) 
					{
						noticeParts = arr[i].split("<-#->");

						// Only the first space-separated token of the first field is kept as the
						// date.
						String arrDate[] = noticeParts[0].split(" ");
						noticeDate = arrDate[0] + "  " ;
						Log.e("Array", "===>"+noticeParts.length);

						// String.split drops trailing empty fields, so a record ending in "<-#->"
						// has no detail field and gets " " as its detail; a missing or empty title
						// becomes "  ".
						if(noticeParts.length > 1 && noticeParts[1].length() > 0)
							noticeTitle = noticeParts[1] + "  " ;

						else
							noticeTitle = "  ";

						if(noticeParts.length  > 2)
							noticeDetail = noticeParts[2] + "  " ;

						else
							noticeDetail = " ";

						addNotice();
					}

				}

				Resources res = getResources();

				adapter = new NoticeAdapter(NoticeboardActivity.this, notices, res);

				// The adapter is set only when the reply is non-empty and not "Error"; otherwise
				// the list stays empty.
				noticeList.setAdapter(adapter);
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Data is getting loaded");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// Read on the main thread before doInBackground runs, because doInBackground parses
			// these fields.
			dbName = prefs.getString("DBNAME", null);
			dbUser = prefs.getString("DBUNAME", null);
			dbPassword = prefs.getString("DBPWD", null);
			schoolId = prefs.getString("SCHOOLID", null);
			stream = prefs.getString("STREAM", null);
			medium = prefs.getString("MEDIUM", null);
			standardId = prefs.getString("STN_ID", null);
			divisionId = prefs.getString("DIV_ID", null);
			grNo = prefs.getString("GRNO", null);
			sessionId = prefs.getString("SESSIONID", null);
		}

	}



}
