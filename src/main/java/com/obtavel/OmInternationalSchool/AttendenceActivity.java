/*
 * Shows a student's attendance, with sessions in a spinner and the days of the chosen session in a
 * list. With a connection, SessionLoadTask fetches the session list from the SOAP client and fills
 * the spinner. Each spinner selection stores that session's id in sessionID and starts
 * AttendanceLoadTask, which fetches the session's attendance and shows it through
 * AttendanceAdapter. Both tasks copy the student and database values from the "defaultpref"
 * preferences into fields in onPreExecute, on the UI thread, and doInBackground then reads those
 * fields. Without a connection, rows of the local STU_ATTENDANCE table fill the spinner and list
 * instead.
 */
package com.obtavel.OmInternationalSchool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.List;

public class AttendenceActivity extends SherlockActivity {

	private SharedPreferences preferences;

	private String sessionName = null;

	private SoapServiceClient serviceClient;
	private String grNo;

	private String schoolId;

	/**
	 * Raw reply written by AttendanceLoadTask on its background thread and parsed later in
	 * showAttendance on the UI thread.
	 */
	private String attendanceResponse = null;

	/**
	 * Set by the spinner listener before each AttendanceLoadTask starts; it is sent as text
	 * through sessionID+"", so a null value would be sent as "null".
	 */
	private Integer sessionID;

	// Stuendent Attendance
	private ListView stuAttendance;

	private Spinner sessionSpinner;
	private String[] sessionparts = new String[2];

	private String selectedDate = null;

	private List<String> sessionList;
	private ArrayAdapter<String> sessionAdapter;

	/**
	 * Built only after the session reply has been parsed; the spinner listener takes the selected
	 * SessionItem from it to get the id.
	 */
	private ArrayAdapter<SessionItem> sessionItemAdapter;

	private String sessiondata = null;

	private List<String> attendanceList;

	private List<String> dateList;

	/**
	 * Read from the SELECTEDMONTH preference in the offline branch and written back to the same
	 * key each time attendance is shown.
	 */
	private int selectedMonth;

	private String[] monthlist = new String[12];
	private String[] daylist = new String[50];

	private String monthname = null;

	private String day = null;
	private String stuattendance = null;
	private String stuattendanceremark = null;

	private String studentId;

	private ConnectionChecker connectionChecker;

	private SQLiteOpenHelper dbHelper;

	private SQLiteDatabase database;

	private String dbname;

	private String dbuname;

	private String dbpwd;

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendence);

		// preferences
		preferences = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);

		// On API levels above Gingerbread this installs a thread policy that permits everything,
		// so StrictMode reports no thread-policy violations for this thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		serviceClient = new SoapServiceClient();

		dbHelper = new DatabaseHelper(this);
		dbHelper.onOpen(database);

		connectionChecker = new ConnectionChecker(AttendenceActivity.this);

		// Session Spinner
		sessionSpinner = (Spinner) findViewById(R.id.spnrSession);

		stuAttendance = (ListView) findViewById(R.id.lv_attendance);

		dbHelper.onOpen(database);
		database = dbHelper.getReadableDatabase();

		Cursor c = database.rawQuery("select *  from  STU_ATTENDANCE",
				null);
		while (c.moveToNext()) {
		}
		c.close();

		database.close();
		// The connection state picks the source: the web service with spinner-driven loading, or
		// the local table read once with no selection listener.
		if (connectionChecker.isConnected()) {
			new SessionLoadTask().execute();
			sessionSpinner
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
								View view, int pos, long id) {

							// The item at pos is a SessionItem from sessionItemAdapter, and its
							// numeric id is what AttendanceLoadTask sends to the service.
							SessionItem session = sessionItemAdapter.getItem(pos);

							sessionID = session.getId();

							new AttendanceLoadTask().execute();

						}

						public void onNothingSelected(AdapterView<?> parent) {
						}

					});
		} else {
			database = dbHelper.getReadableDatabase();

			sessionList = new ArrayList<String>();
			attendanceList = new ArrayList<String>();
			dateList = new ArrayList<String>();
			c = database.rawQuery("select * from stu_attendance", null);
			if (c.moveToFirst()) {
				do {
					// Column 0 holds the session name, and the contains check keeps each name
					// once; rows with names A, A, B give spinner entries A and B.
					if (!sessionList.contains(c.getString(0)))
						sessionList.add(c.getString(0));
					sessionAdapter = new ArrayAdapter<String>(
							getApplicationContext(), R.layout.spinner_text,
							R.id.tv_promo_txt, sessionList);
					// Specify the layout to use when the list of choices appear
					sessionAdapter
							.setDropDownViewResource(R.layout.spinner_text);
					// Apply the adapter to the spinner
					sessionSpinner.setAdapter(sessionAdapter);

					// Columns 1 and 2 hold the date and the attendance text; only the attendance
					// text is shown in the list.
					dateList.add(c.getString(1));

					attendanceList.add(c.getString(2));
					// create an ArrayAdaptar from the String Array and a
					// listview
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							getApplicationContext(),
							android.R.layout.simple_list_item_1,
							attendanceList);
					stuAttendance.setAdapter(adapter);

				} while (c.moveToNext());

			}
			c.close();

			// Restores the month that showAttendance last saved under SELECTEDMONTH, or 0 if none
			// was saved.
			selectedMonth = preferences.getInt("SELECTEDMONTH", 0);
			database.close();
		}
	}

	// -----------Session Load Task----------------
	class SessionLoadTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Shown in onPreExecute and dismissed in showSessionNames, so the screen waits while the
		 * session list loads.
		 */
		private ProgressDialog dialog = new ProgressDialog(
				AttendenceActivity.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setMessage("Data is getting loaded"); // show the dialog with message
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			// using the preferences
		
			preferences = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);

			// These preference values must be present before doInBackground runs, because
			// fetchSessionNames reads the fields they fill.
			grNo = preferences.getString("GRNO", null);
			
			dbname=preferences.getString("DBNAME",null);
			dbuname=preferences.getString("DBUNAME",null);
			dbpwd=preferences.getString("DBPWD",null);
			schoolId = preferences.getString("SCHOOLID", null);
			studentId = preferences.getString("STU_ID", null);
			
		

		}

		/**
		 * Runs on the background thread through doInBackground; Integer.parseInt throws if GRNO or
		 * SCHOOLID is missing or not numeric.
		 */
		protected Void fetchSessionNames(Void... params) {

			// Making ws call in background
			sessionName = serviceClient.queryStudentSchoolRecords("FetchSessionName",
					Integer.parseInt(grNo), Integer.parseInt(schoolId),
					dbname, dbuname,
					dbpwd);
			return null;
		}

		protected void publishLoadProgress(Void... progress) {
			super.onProgressUpdate(progress);
		}

		protected void showSessionNames(Void result) {
			super.onPostExecute(result);

			if (dialog != null && dialog.isShowing()) { // dismiss the dialog here
				dialog.dismiss();
			}
			// A null, empty or "Error" reply only shows a toast and leaves the spinner as it was.
			if (sessionName == null || sessionName.equals("")
					|| sessionName.equals("Error")) {
				Toast toast = Toast.makeText(AttendenceActivity.this,
						"Problem", 50);
				toast.show();
			} else {
				Log.e("Session Name", "==" + sessionName);

				ArrayList<SessionItem> sessionList = new ArrayList<SessionItem>();
				String[] arr;
				// Records are separated by ",,," and fields by "<-#->"; for example
				// "Term1<-#->5,,,Term2<-#->6" gives SessionItems (Term1, 5) and (Term2, 6).
				arr = sessionName.split(",,,");
				Log.d("arr", arr.toString());

				for (int i = 0; i < arr.length; i++) {
					String data[] = arr[i].split("<-#->");

					SessionItem session = new SessionItem();
					// Each record must hold a name and an integer id, because data[1] is read and
					// parsed for every record.
					session.setId(Integer.parseInt(data[1]));
					session.setName(data[0]);

					sessionList.add(session);

				}

				// Setting this adapter lets the spinner report a selected item, which the listener
				// from onCreate turns into an attendance load.
				sessionItemAdapter = new ArrayAdapter<SessionItem>(
						getApplicationContext(), R.layout.spinner_text,
						R.id.tv_promo_txt, sessionList);
				// Specify the layout to use when the list of choices appear
				sessionItemAdapter.setDropDownViewResource(R.layout.spinner_text);
				// Apply the adapter to the spinner
				sessionSpinner.setAdapter(sessionItemAdapter);
			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			return fetchSessionNames(params);
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			publishLoadProgress(progress);
		}

		@Override
		protected void onPostExecute(Void result) {
			showSessionNames(result);
		}

	}

	// -----------Attendance Load Task---------------
	class AttendanceLoadTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog dialog = new ProgressDialog(
				AttendenceActivity.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setMessage("Data is getting loaded"); // show the dialog with message
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			// using the preferences
			preferences = getSharedPreferences("defaultpref",
					Context.MODE_PRIVATE);

			grNo = preferences.getString("GRNO", null);
			dbname=preferences.getString("DBNAME",null);
			dbuname=preferences.getString("DBUNAME",null);
			dbpwd=preferences.getString("DBPWD",null);
			schoolId = preferences.getString("SCHOOLID", null);
			studentId = preferences.getString("STU_ID", null);
		}

		protected Void fetchAttendance(Void... params) {
			// make ws call 
			attendanceResponse = serviceClient.querySessionRecords("FetchStudentAttendance",Integer.parseInt(grNo),schoolId,sessionID+"", dbname, dbuname, dbpwd) ;
			return null;
		}

		protected void showAttendance(Void result) {
			super.onPostExecute(result);

			// dismiss the dialog here
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			SharedPreferences preferences = getSharedPreferences(
					"defaultpref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// Saves the month for the offline branch of onCreate, which reads the same key.
			editor.putInt("SELECTEDMONTH", selectedMonth);
			editor.commit();

			

			Log.e("Student Attendance", "==" + attendanceResponse);

			// A null, empty or "Error" reply changes nothing, so the list keeps whatever adapter
			// it had.
			if (attendanceResponse == null || attendanceResponse.equals("")
					|| attendanceResponse.equals("Error")) {
			} else

			{

				Log.e("Student Attendance", "==" + attendanceResponse);

				String[] arr;
				
				
				 arr = attendanceResponse.split(",,,");
				   
			      Log.d("arr", arr.toString());   
			      ArrayList<AttendanceRecord> recordList = new ArrayList<AttendanceRecord>();
			       
			      
			       
			        if(arr!=null && arr.length>0)
					{
			        
					for (int i = 0; i < arr.length; i++) 
					
					{
						 // The -1 limit keeps trailing empty fields, so "12-03<-#-><-#->" gives
						 // three fields (date, "", "") instead of only the date.
						 String data[] =arr[i].split("<-#->", -1);
					
						 if(data!=null && data.length>0)
						 {
							 
						 Log.e("Data",""+data.length);
						
						 AttendanceRecord record =new AttendanceRecord();
						 
							 // Three or more fields give date, status and remark; any fields after
							 // the third are ignored.
							 if(data.length > 2)
							{
								
								record.setDate(data[0]);
								record.setStatus(data[1]);
								
							
								record.setRemark(data[2]);
							
								
								
							}
							else if(data.length < 3)
							{
								// A record with fewer than three fields keeps its date and gets
								// "0" for both status and remark.
								record.setDate( data[0]);
								record.setStatus("0");
							
								record.setRemark("0");
								
								
							}
							
						
						 recordList.add(record);
					 }
				
					}
				}
			  
			
			
			// The adapter is replaced only when at least one record was parsed.
			if(recordList!=null && recordList.size()>0)
			{
				
			
			AttendanceAdapter attendanceAdapter=new AttendanceAdapter(AttendenceActivity.this,recordList);
			stuAttendance.setAdapter(attendanceAdapter);
			}

			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			return fetchAttendance(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			showAttendance(result);
		}

	}

}
