/*
 * Lets a student choose an academic session and a date, then lists that day's homework fetched
 * through the service client. FetchSessionTask copies the student's identifiers and database
 * credentials from shared preferences into fields in onPreExecute, then fills the session spinner,
 * and choosing a session stores its id in sessionId. Submit starts FetchHomeworkTask, which sends
 * those same fields with sessionId and the date text, splits the reply into HomeworkItem rows and
 * shows them in the list. The homework query relies on the session task having filled those fields
 * first, and tapping a row opens HWDetailActivity with that row's details.
 */
package com.obtavel.OmInternationalSchool;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HomeWorkActivity extends SherlockActivity implements
		View.OnClickListener {

	private SoapServiceClient serviceClient;
	private ListView homeworkList;
	private ArrayAdapter<SessionItem> sessionAdapter;
	private Spinner sessionSpinner;
	private SharedPreferences prefs;
	private String stnId, divId;
	private String grNo, schoolId, stream, medium;
	private String dbName;
	private String dbUser;
	private String dbPassword;
	/**
	 * Reassigned to the split fields of each response row in turn, so the initial 50-slot array is
	 * replaced on the first row parsed.
	 */
	private String[] homeworkFields = new String[50];
	/**
	 * Raw reply of the last homework query; null, the empty string or "Error" are all treated as
	 * no data.
	 */
	private String homeworkResponse = "";
	private EditText dateField;
	private ImageButton calendarButton;
	private SimpleDateFormat dateFormat;
	private DatePickerDialog datePickerDialog;
	private String sessionNameResponse = "";
	/**
	 * Holds null until the spinner reports its first selection.
	 */
	private Integer sessionId;
	private ConnectionChecker connectionChecker;
	private String currentDate = "";

	/**
	 * Must run after dateFormat is set and calendarButton is found, because the button gets its
	 * listener here and the date callback formats with dateFormat; the dialog starts on the date
	 * current when it is built.
	 */
	private void setupDatePicker() {
		calendarButton.setOnClickListener(this);
		Calendar calendar = Calendar.getInstance();

		// Create datepicker dialog
		datePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar date = Calendar.getInstance();
						// monthOfYear is zero-based, the same convention Calendar.set uses, so day
						// 5 with month index 2 formats as "05-03-" followed by the year.
						date.set(year, monthOfYear, dayOfMonth);
						dateField.setText(dateFormat.format(date.getTime()));
					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
	}

	/**
	 * The activity is registered as a click listener only on the calendar button, in
	 * setupDatePicker.
	 */
	public void onClick(View v) {
		if (v == calendarButton) {
			datePickerDialog.show();
		}
	}

	private String unusedValueOne = null;
	private String unusedValueTwo = null;
	private String unusedValueThree = null;
	private String unusedValueFour = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework);
		prefs = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
		// Relaxes the main-thread StrictMode policy so disk or network work done on the UI thread
		// is not flagged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		serviceClient = new SoapServiceClient();

		Button btnSubmit = (Button) findViewById(R.id.btn_submit);
		dateField = (EditText) findViewById(R.id.etxt_date);
		calendarButton = (ImageButton) findViewById(R.id.imgbtn_calender);
		homeworkList = (ListView) findViewById(R.id.lv_hw);
		sessionSpinner = (Spinner) findViewById(R.id.spnr_session);
		// Each row is a HomeworkItem, and its details text is handed to the detail screen under
		// the extra key "value".
		homeworkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(HomeWorkActivity.this, HWDetailActivity.class);
				intent.putExtra("value", ((HomeworkItem) parent.getItemAtPosition(position)).getDetails());
				startActivity(intent);
			}
		});

		connectionChecker = new ConnectionChecker(getApplicationContext());
		// Sessions load only when online; offline, the spinner stays empty and the
		// preference-backed fields stay null.
		if (connectionChecker.isOnline()) {
			new FetchSessionTask().execute();
		}

		// The same dd-MM-yyyy pattern formats both the initial date and picked dates, and that
		// text is sent unchanged to the homework query.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		Calendar now = Calendar.getInstance();
		currentDate = dateFormat.format(now.getTime());
		// TYPE_NULL keeps the keyboard from opening, so the date changes only through the
		// picker.
		dateField.setInputType(InputType.TYPE_NULL);
		dateField.requestFocus();
		dateField.setText(currentDate);
		setupDatePicker();

		sessionSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The spinner only has items once FetchSessionTask has set sessionAdapter,
						// so the adapter exists whenever a selection arrives.
						SessionItem sessionItem = sessionAdapter
								.getItem(position);
						sessionId = sessionItem.getId();
					}

					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// A fresh task is created on every click, since an AsyncTask instance can be
				// executed only once.
				new FetchHomeworkTask().execute();
			}
		});
	}

	/**
	 * Fetches the homework rows for the chosen session and date and replaces the list adapter with
	 * them; a progress dialog covers the request.
	 */
	class FetchHomeworkTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = new ProgressDialog(HomeWorkActivity.this);

		@Override
		protected Void doInBackground(Void... params) {
			// Sends the preference fields read by FetchSessionTask, the session id turned into
			// text and the trimmed date text from the field.
			homeworkResponse = serviceClient.queryDateRecords(
					"FetchHomeworkInfo", schoolId, stream, medium, stnId,
					divId, "" + sessionId,
					dateField.getText().toString().trim(), dbName, dbUser,
					dbPassword);
			Log.e("HomeWork", "" + homeworkResponse);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// An empty, null or "Error" reply leaves the list showing whatever it showed before.
			if (null != homeworkResponse && !homeworkResponse.equals("") && !homeworkResponse.equals("Error")) {
				// Rows are separated by ",,," and fields within a row by "<-#->": date-time,
				// subject, details; "D T<-#->Maths<-#->Page 4" becomes date D, subject Maths,
				// details Page 4.
				String arr[] = homeworkResponse.split(",,,");
				Log.d("arr", arr.toString());

				ArrayList<HomeworkItem> itemList = new ArrayList<HomeworkItem>();

				if (arr != null && arr.length > 0) {

					for (int i = 0; i < arr.length; i++) {
						homeworkFields = arr[i].split("<-#->", -1);
						// Only the text before the first space is kept, dropping the time part of
						// the first field.
						String date[] = homeworkFields[0].split(" ");

						HomeworkItem homeworkItem = new HomeworkItem();
						homeworkItem.setDate(date[0]);
						// The -1 limit keeps empty trailing fields, so a row with empty details
						// still has its third field.
						homeworkItem.setSubject(homeworkFields[1].toString());
						homeworkItem.setDetails(homeworkFields[2].toString());
						itemList.add(homeworkItem);
					}
				}

				if (itemList != null && itemList.size() > 0) {
					HomeworkAdapter homeworkAdapter = new HomeworkAdapter(
							HomeWorkActivity.this, itemList);
					homeworkList.setAdapter(homeworkAdapter);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Data is getting loaded");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}

	/**
	 * Loads the session list for the student into the spinner, first copying the request
	 * parameters from shared preferences.
	 */
	class FetchSessionTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = new ProgressDialog(HomeWorkActivity.this);

		@Override
		protected Void doInBackground(Void... arg0) {
			// GRNO and SCHOOLID must hold integer text, since Integer.parseInt throws
			// NumberFormatException on null or non-numeric input.
			sessionNameResponse = serviceClient.queryStudentSchoolRecords(
					"FetchSessionName", Integer.parseInt(grNo),
					Integer.parseInt(schoolId), dbName, dbUser, dbPassword);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (null == sessionNameResponse || sessionNameResponse.equals("") || sessionNameResponse.equals("Error")) {
				Toast.makeText(HomeWorkActivity.this, "Problem", Toast.LENGTH_SHORT).show();

			} else {

				Log.e("Session Name", "==" + sessionNameResponse);

				ArrayList<SessionItem> itemList = new ArrayList<SessionItem>();

				// Each row is "name<-#->id", so "Term A<-#->3" yields a SessionItem named Term A
				// with id 3.
				String sessionArr[] = sessionNameResponse.split(",,,");
				Log.d("arr", sessionArr.toString());

				SessionItem sessionItem;

				for (int i = 0; i < sessionArr.length; i++) {
					String sessionColumns[] = sessionArr[i].split("<-#->");
					sessionItem = new SessionItem();
					sessionItem.setId(Integer.parseInt(sessionColumns[1]));
					sessionItem.setName(sessionColumns[0]);
					itemList.add(sessionItem);

				}

				sessionAdapter = new ArrayAdapter<SessionItem>(getApplicationContext(), R.layout.spinner_text, R.id.tv_promo_txt,itemList);
				sessionAdapter.setDropDownViewResource(R.layout.spinner_text);
				sessionSpinner.setAdapter(sessionAdapter);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Data is getting loaded");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			
			// Runs on the UI thread before doInBackground and fills the fields that both this task
			// and FetchHomeworkTask send.
			grNo = prefs.getString("GRNO", null);
			dbName = prefs.getString("DBNAME", null);
			dbUser = prefs.getString("DBUNAME", null);
			dbPassword = prefs.getString("DBPWD", null);
			schoolId = prefs.getString("SCHOOLID", null);
			stream = prefs.getString("STREAM", null);
			stnId = prefs.getString("STN_ID", null);
			divId = prefs.getString("DIV_ID", null);
			medium = prefs.getString("MEDIUM", null);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}
	}

}
