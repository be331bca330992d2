/*
 * Signs a student in through a remote service and caches their profile on the device. When the
 * stored IsLoggedIn flag is true, it hands off to HomeMain at once. Otherwise it chains background
 * tasks. SchoolNameTask fills the school-name box, and that box's text change starts
 * DbCredentialsTask. DbCredentialsTask saves the database name, user and password in the
 * "defaultpref" preferences, then starts SchoolListTask to fill the school spinner and its
 * parallel id array. The login button runs StudentInfoTask, which reads those saved values,
 * fetches the student record, stores it locally, sends the push player id and opens HomeMain.
 */
package com.obtavel.OmInternationalSchool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginActivity extends SherlockActivity {

	private EditText grNoInput;
	private EditText passwordInput;
	private Button loginButton;
	private TextView errorMessageView;
	private ConnectionChecker networkChecker;
	private SharedPreferences pref;
	private boolean isLoggedIn;
	/**
	 * Each task writes its raw reply here on the background thread and reads it back in
	 * onPostExecute. The doInBackground helpers return null, so the reply reaches the UI thread
	 * only through these fields. A reply holds records separated by ",,," whose fields are
	 * separated by "<-#->".
	 */
	private String schoolNamesResponse = null;
	private String responseBuffer = null;
	private String passwordText = null;
	private String dbCredentialsResponse = null;
	private String schoolListResponse = null;
	private String studentInfoResponse = null;
	ProgressDialog pd;
	private int grNo;
	private String firstName, middleName, lastName, schoolName, std,
			medium, division, divId, stream, sessionId, stnId;
	private SQLiteDatabase db;
	private String dbName, dbUserName, dbPassword;
	private SQLiteOpenHelper openHelper;
	private AutoCompleteTextView schoolNameInput;

	private String schoolNameText = null;
	private String playerId = null;
	private SoapServiceClient serviceClient;
	private String cachedText = null;
	/**
	 * Holds ids in step with the spinner entries: spinner position n maps to schoolIds[n], which
	 * the selection listener saves as SCHOOLID.
	 */
	private String[] schoolIds;

	private Spinner schoolList;
	private String tempText;
	private ArrayAdapter<String> arrAdapter;
	private String grNoText = null;
	private String savedSchoolId;
	private String playerUpdateResponse = null;

	/**
	 * A stored Close flag makes this screen finish as well. The flag is reset first so the next
	 * launch is not closed. Both inputs are cleared in every case.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		SharedPreferences.Editor editor = pref.edit();

		Boolean close = pref.getBoolean("Close", false);
		isLoggedIn = pref.getBoolean("IsLoggedIn", false);
		if (close) {
			editor.putBoolean("Close", false);
			editor.commit();
			finish();

		}
		grNoInput.setText("");
		passwordInput.setText("");
		editor.commit();

	}

	/**
	 * Back goes to SuperHomeMainActivity. CLEAR_TOP drops any screens above an existing instance
	 * of it.
	 */
	@Override
	public void onBackPressed() {
	    Intent intent = new Intent(this, SuperHomeMainActivity.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(intent);
	    finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// On API levels above Gingerbread, this lifts every thread-policy check, so work such as
		// the database writes in onPostExecute runs on the UI thread without being flagged.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

		OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationHandler())
				.unsubscribeWhenNotificationsAreDisabled(true).init();

		// The player id arrives asynchronously and stays null until this callback runs.
		// StudentInfoTask sends whatever value is held at that moment.
		OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {

			@Override
			public void idsAvailable(String playerId, String registrationId) {
				LoginActivity.this.playerId = playerId;
			}
		});

		OneSignal.sendTag("SchoolName", "Greenfield Academy");
		openHelper = new DatabaseHelper(this);

		openHelper.onOpen(db);

		db = openHelper.getWritableDatabase();

		dbUserName = null;
		dbPassword = null;
		dbName = null;

		grNoInput = (EditText) findViewById(R.id.txtGrNo);
		passwordInput = (EditText) findViewById(R.id.txtpwd);

		loginButton = (Button) findViewById(R.id.btnLogin);

		networkChecker = new ConnectionChecker(this);

		errorMessageView = (TextView) findViewById(R.id.tv_error_msg);

		pref = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
		isLoggedIn = pref.getBoolean("IsLoggedIn", false);

		// The activity finishes and returns before any listener, view lookup or task below is set
		// up, so none of that work runs for a logged-in user.
		if (isLoggedIn) {
			Intent intentAuth = new Intent(this, HomeMain.class);
			 
			startActivityForResult(intentAuth, 101);
			finish();
			return;
		}
		// All three fields must be non-empty. Each empty one gets its own error mark, and
		// StudentInfoTask starts only when none is empty and a connection exists.
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				try {

					grNoText = grNoInput.getText().toString();
					schoolNameText = schoolNameInput.getText().toString();
					passwordText = passwordInput.getText().toString();
					if ((grNoText.equals("")) || (passwordText.equals(""))
							|| (schoolNameText.equals(""))) {

						if (grNoText.equals("")) {
							grNoInput.setError("Enter Grno");

						}
						if (passwordText.equals("")) {

							passwordInput.setError("Enter Password");

						}
						if (schoolNameText.equals("")) {

							schoolNameInput.setError("Enter School Name");
						}
					} else {
						if (networkChecker.isConnected()) {
							new StudentInfoTask().execute(new String[0]);

						} else {
							Toast.makeText(LoginActivity.this,
									"Internet Not Available", Toast.LENGTH_LONG)
									.show();

						}

					}

				} catch (Exception e) {
					e.toString();

				}

			}

		});

		// Connection checking
		if (!networkChecker.isConnected()) {
			// When offline, two toasts are shown (a centred custom one and a plain one) and no
			// progress dialog is created, so pd stays null here.
			Toast toast = new Toast(this);
			TextView v = new TextView(this);
			v.setGravity(Gravity.CENTER);
			v.setBackgroundResource(R.drawable.custom_toast);

			v.setPadding(25, 25, 25, 25);
			v.setText("Enable your Mobile Data or Wifi Connection");
			v.setTextColor(Color.WHITE);
			toast.setView(v);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();

			Toast.makeText(getApplicationContext(), "No Internet Connection",
					Toast.LENGTH_LONG).show();
		} else {
			if (!isLoggedIn) {
				// This dialog stays up until DbCredentialsTask or SchoolListTask dismisses it.
				pd = new ProgressDialog(this);
				pd.setMessage("Data is getting loaded");
				pd.setCanceledOnTouchOutside(false);
				pd.show();

			}
		}
		serviceClient = new SoapServiceClient();

		// The 20-slot array is only a placeholder. SchoolListTask replaces it with one sized to
		// the number of records.
		schoolIds = new String[20];
		schoolNameInput = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		schoolList = (Spinner) findViewById(R.id.cmbSchool);
		
		// Its result sets the school-name text, which fires the watcher below and so continues the
		// chain into DbCredentialsTask.
		new SchoolNameTask().execute(new Void[0]);

		
		// Every text change starts a new DbCredentialsTask with the box's text at that moment, so
		// n edits start n lookups.
		schoolNameInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				new DbCredentialsTask().execute(new String[] { schoolNameInput.getText()
						.toString() });

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

		});

		// The saved SCHOOLID is later parsed as an integer in StudentInfoTask's player-id update.
		schoolList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View v,
					int position, long id) {
				int pos = schoolList.getSelectedItemPosition();

				SharedPreferences.Editor schoolDetails = pref.edit();
				schoolDetails.putString("SCHOOLID", schoolIds[pos]);
				schoolDetails.commit();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/**
	 * A raw AsyncTask whose overrides cast and delegate to typed helpers. onPreExecute reloads the
	 * credentials that DbCredentialsTask saved, so the query uses the stored values rather than
	 * whatever the fields held before.
	 */
	class StudentInfoTask extends AsyncTask {

		/**
		 * The GR number is sent as an int, together with the selected spinner label and the
		 * password. A non-numeric GR number throws here and is caught, and studentInfoResponse
		 * then keeps its previous value (null on the first attempt).
		 */
		protected String fetchStudentInfo(String... params) {

			try {

				studentInfoResponse = serviceClient.querySchoolNameRecords(
						"FetchStudentInfo",
						Integer.parseInt(grNoInput.getText().toString()),
						schoolList.getSelectedItem().toString(), passwordInput
								.getText().toString(), dbName, dbUserName,
						dbPassword);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		

		/**
		 * A null or empty reply, a single space, "Error" or "error" counts as a failed login. In
		 * that case the message shows for 3000 ms, both inputs are cleared, and focus returns to
		 * the GR number.
		 */
		protected void onStudentInfoLoaded(String param) {

		
			Log.e("Student Info", String.valueOf(studentInfoResponse));

			if ((studentInfoResponse == null)
					|| (studentInfoResponse.equals(""))
					|| (studentInfoResponse.equals("Error"))
					|| (studentInfoResponse.equals(" "))
					|| (studentInfoResponse.equals("error"))) {
				errorMessageView.setVisibility(View.VISIBLE);
				errorMessageView.setGravity(Gravity.CENTER);
				errorMessageView.setPadding(25, 25, 25, 25);
				errorMessageView.setTextSize(20);
				errorMessageView.setText("Incorrect Details");

				passwordInput.setText("");
				grNoInput.setText("");

				if (errorMessageView.getVisibility() == View.VISIBLE) {
					errorMessageView.postDelayed(new Runnable() {
						@Override

						public void run() {
							errorMessageView.setVisibility(View.INVISIBLE);

							grNoInput.requestFocus();
						}

					}, 3000);
				}

			} else {
				String[] arr;
				// After the loop, info holds only the last record's fields. For example, a record
				// "12<-#->Asha<-#->..." gives info[0] = "12" and info[1] = "Asha".
				arr = studentInfoResponse.split(",,,");
				Log.d("arr", arr.toString());
				String[] info = null;

				for (int i = 0; i < arr.length; i++) {

					info = arr[i].split("<-#->");

				}

				try {
					// At least 13 fields are needed (indices 0 to 12, with index 8 never read). A
					// shorter record or a non-numeric first field throws into the catch below.
					grNo = Integer.parseInt(info[0]);
					firstName = info[1];
					lastName = info[2];
					middleName = info[3];
					schoolName = info[4];
					std = info[5];
					medium = info[6];
					division = info[7];
					stnId = info[9];
					divId = info[10];
					stream = info[11];
					sessionId = info[12];

				} catch (Exception e) {
					e.printStackTrace();
					// a record without all its fields is refused like wrong details
					studentInfoResponse = "Error";
					onStudentInfoLoaded(param);
					return;
				}

				// The table always ends with one row, because it is emptied before each insert.
				// The five name fields are then read back from it into the preferences.
				db.execSQL("CREATE TABLE IF NOT EXISTS STU_PERSONAL_INFO (GRNO varchar(50),FIRST_NAME varchar(50),LAST_NAME varchar(50),MIDDLE_NAME varchar(50),SCHOOL_NAME varchar(50));");
				db.execSQL("delete from STU_PERSONAL_INFO");

				db.execSQL("insert into STU_PERSONAL_INFO values(?,?,?,?,?);",
						new Object[] { String.valueOf(grNo), firstName,
								lastName, middleName, schoolName });
				// The writable handle is closed and the field is replaced with a readable one,
				// which later code in this activity keeps using.
				db.close();
				db = openHelper.getReadableDatabase();
				Cursor cursor1 = db.rawQuery(
						"select *  from  STU_PERSONAL_INFO", null);
				if (cursor1.moveToFirst()) {
					SharedPreferences pref = getSharedPreferences("defaultpref",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();

					editor.putString("GRNO", cursor1.getString(0));
					editor.putString("STUNAME", cursor1.getString(1));
					editor.putString("STUSNAME", cursor1.getString(2));
					editor.putString("STUFATHERSNAME", cursor1.getString(3));
					editor.putString("SCHOOLNAME", cursor1.getString(4));
					editor.putString("STD", std);
					editor.putString("MEDIUM", medium);
					editor.putString("DIV", division);
					editor.putString("STN_ID", stnId);
					editor.putString("DIV_ID", divId);
					editor.putString("STREAM", stream);
					editor.putString("SESSIONID", sessionId);
					editor.commit();
					cursor1.close();
					// SCHOOLID comes from the spinner listener. stnId, divId and sessionId must
					// also be numeric, because they are parsed inside the background call.
					savedSchoolId = pref.getString("SCHOOLID", null);
					if (networkChecker.isConnected()) {
						new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								playerUpdateResponse = serviceClient.queryPlayerRecords(
										"UpdatePlayerId",
										Integer.parseInt(savedSchoolId), stream,
										medium, Integer.parseInt(stnId),
										Integer.parseInt(divId),
										Integer.parseInt(sessionId), grNo, playerId,
										dbName, dbUserName, dbPassword);
								return null;
							}
						}.execute();
					}
					// HomeMain opens only when the row read back exists. Otherwise the screen
					// stays as it is.
					Intent intent1 = new Intent(LoginActivity.this,
							HomeMain.class);
					startActivity(intent1);
					finish();

				}

			}
		}

		protected void updateProgress(
				String[] values) {
			super.onProgressUpdate(values);
		}

		/**
		 * execute receives the String[] itself as its varargs array, so this cast back succeeds.
		 * Passing separate arguments would build an Object[] instead, and the cast would throw
		 * ClassCastException.
		 */
		@Override
		protected Object doInBackground(Object[] params) {
			return fetchStudentInfo((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onStudentInfoLoaded((String) result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dbName = pref.getString("DBNAME", null);
			dbUserName = pref.getString("DBUNAME", null);
			dbPassword = pref.getString("DBPWD", null);

		}

		@Override
		protected void onProgressUpdate(Object[] values) {
			updateProgress((String[]) values);
		}
	}

	/**
	 * Looks up the database name and password for the typed school name, using fixed lookup
	 * credentials.
	 */
	class DbCredentialsTask extends AsyncTask {

		protected String fetchDbCredentials(String... params) {

			try {

				
				dbCredentialsResponse = serviceClient.queryDbCredentialsRecords(
						"FetchDBnameAndDBPassword", schoolNameInput.getText()
								.toString(), "onlineresultdemo1",
						"onlineresultdemo1", "YOUR_DB_PASSWORD");

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		

		/**
		 * Stops on "" or "Error". Otherwise the last record's first field becomes both database
		 * name and user name, and its second field becomes the password. These are saved for
		 * StudentInfoTask and SchoolListTask before the school list is loaded.
		 */
		protected void applyDbCredentials(String param) {

			

			if (dbCredentialsResponse.equals("")
					|| dbCredentialsResponse.equals("Error")) {
				return;
			} else {
				String[] arr = dbCredentialsResponse.split(",,,");
				Log.d("arr", arr.toString());

				String[] info = new String[50];

				for (int i = 0; i < arr.length; i++) {

					info = arr[i].split("<-#->");

				}

				dbName = info[0];
				dbUserName = dbName;
				dbPassword = info[1];

				SharedPreferences pref = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();

				editor.putString("DBNAME", dbName);
				editor.putString("DBUNAME", dbUserName);
				editor.putString("DBPWD", dbPassword);
				editor.commit();
				// pd is null when the screen started offline.
				if (pd != null) {
					if (pd.isShowing()) {
						pd.dismiss();
					}
				}
				// get schoolname

			
				new SchoolListTask().execute(new Void[0]);
			}

		}

		protected void updateProgress(
				String[] values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchDbCredentials((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			applyDbCredentials((String) result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Object[] values) {
			updateProgress((String[]) values);
		}
	}

	/**
	 * Fills the spinner using the credentials saved by DbCredentialsTask. onPreExecute creates a
	 * dialog only when none exists, and shows it in every case.
	 */
	class SchoolListTask extends AsyncTask {

		protected Void fetchSchools(Void... params) {

			
			schoolListResponse = serviceClient.querySchoolListRecords("GetSchool", dbName,
					dbUserName, dbPassword);

			return null;
		}

		protected void showSchools(Void result) {

			super.onPostExecute(result);
			// pd cannot be null here, because onPreExecute creates it when it is missing.
			pd.dismiss();
			if ((schoolListResponse.equals(""))
					|| (schoolListResponse.equals("Error"))) {
				return;
			} else {
				List<String> schooldetails = new ArrayList<String>();
				String[] arr = schoolListResponse.split(",,,");
				Log.d("arr", arr.toString());
				schoolIds = new String[arr.length];
				int count = 0;
				// Even field positions are ids and odd ones are names. For example,
				// "7<-#->North,,,9<-#->South" gives schoolIds [7, 9] and names [North, South], so
				// spinner position 1 maps to id 9.
				for (int i = 0; i < arr.length; i++) {

					String[] info = arr[i].split("<-#->");
					for (int j = 0; j < info.length; j++) {
						if (j % 2 != 0) {
							schooldetails.add(info[j]);
						} else {
							schoolIds[count] = info[j];
							count++;
						}
					}

				}

				arrAdapter = new ArrayAdapter<String>(LoginActivity.this
						.getApplicationContext(), R.layout.spinner_text,
						R.id.tv_promo_txt, schooldetails);
				arrAdapter.setDropDownViewResource(R.layout.spinner_text);
				schoolList.setAdapter(arrAdapter);
			}

		}

		protected void updateProgress(Void[] values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchSchools((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showSchools((Void) result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			isLoggedIn = pref.getBoolean("IsLoggedIn", false);
			dbName = pref.getString("DBNAME", null);
			dbUserName = pref.getString("DBUNAME", null);
			dbPassword = pref.getString("DBPWD", null);

			if (pd == null) {

				pd = new ProgressDialog(LoginActivity.this);
				pd.setMessage("Loading. Please wait...");
				pd.setIndeterminate(false);
				pd.setCancelable(false);
			}

			pd.show();
		}

		@Override
		protected void onProgressUpdate(Object[] values) {

			updateProgress((Void[]) values);
		}
	}

	/**
	 * Fetches every school name using fixed lookup credentials, with no setup in onPreExecute.
	 */
	class SchoolNameTask extends AsyncTask {

		protected Void fetchSchoolNames(Void... params) {

			try {

				schoolNamesResponse = serviceClient.queryDbRecords("FetchSchoolName",
						"onlineresultdemo1", "onlineresultdemo1",
						"YOUR_DB_PASSWORD");

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Builds a sorted list with the separators deleted from each record, attaches it to the
		 * autocomplete box, then sets a fixed name and disables and hides the box. That setText
		 * fires the text watcher, which starts DbCredentialsTask. On an empty or "Error" reply
		 * nothing is set, so the chain stops here.
		 */
		protected void showSchoolNames(Void param) {
			
			if (!(schoolNamesResponse.equals(""))
					&& !(schoolNamesResponse.equals("Error"))) {
				
				List<String> school = new ArrayList<String>();
				String[] arr = schoolNamesResponse.split(",,,");
				Log.d("arr", arr.toString());

				for (int j = 0; j < arr.length; j++) {
					String s = arr[j].replace("<-#->", "");
					school.add(s);
				}
				
				Collections.sort(school); // To Sort all values in ArrayList in
										// ascending order

				Collections.sort(school); // To Sort all values in ArrayList in
											// ascending order
				
				ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
						LoginActivity.this.getApplicationContext(),
						android.R.layout.simple_list_item_1, school);
				adapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
				// A threshold of 1 makes suggestions appear after the first typed character.
				schoolNameInput.setThreshold(1);
				schoolNameInput.setAdapter(adapter1);	
				schoolNameInput.setText("Greenfield Academy");
				schoolNameInput.setEnabled(false);
				schoolNameInput.setVisibility(View.GONE);
				
				
			}

		}

		protected void updateProgress(Void[] values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchSchoolNames((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showSchoolNames((Void) result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		

		}

		@Override
		protected void onProgressUpdate(Object[] values) {

			updateProgress((Void[]) values);
		}
	}

	/**
	 * Reads the action type and, when extra data is present, its customkey entry from an opened
	 * notification.
	 */
	private class NotificationHandler implements OneSignal.NotificationOpenedHandler {

		@Override
		public void notificationOpened(OSNotificationOpenResult result) {

			OSNotificationAction.ActionType actionType = result.action.type;
			JSONObject data = result.notification.payload.additionalData;
			if (data != null)
				data.optString("customkey", null);
		}

	}

}
