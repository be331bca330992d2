/*
 * Shows one student's per-subject exam marks, either fetched from a SOAP service or read from
 * local SQLite tables. Online, SessionNameLoader fills the session spinner. Picking a session runs
 * ExamNamesLoader to fill the exam spinner, and picking an exam runs ExamResultLoader. That loader
 * rewrites EXAM_RESULT, sums obtained and max marks, and fills the list. Offline, the exam spinner
 * comes from EXAM_NAMES and the list from the stored EXAM_RESULT rows. Each loader reads login
 * values from the "defaultpref" preferences, splits replies into rows on ",,," and columns on
 * "<-#->", and writes shared activity fields such as currentRow, the sums and subjectResults.
 */
package com.obtavel.OmInternationalSchool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamResult extends SherlockActivity {

	private SoapServiceClient webService;
	private TextView obtainedMarksView;
	private TextView maxMarksView;
	private Spinner examNameSpinner;
	private Spinner sessionSpinner;
	private ListView studentMarksList;// Create ListView controller
	private String grNo;
	private String std;
	private String medium;
	private String division;

	// Declare SharedPreferences Objects
	private SharedPreferences preferences;
	private String dbName;
	private String dbUser;
	private String dbPassword;
	private String schoolId;
	private Integer selectedSessionId;
	private Integer selectedExamId;
	private SQLiteDatabase database;
	private SQLiteOpenHelper dbHelper;
	private ConnectionChecker connectionChecker;
	private ArrayAdapter<SessionItem> sessionAdapter;
	private ArrayAdapter<ExamNameItem> examNameAdapter;
	private ArrayAdapter<String> offlineExamAdapter;
	private ResultListAdapter resultAdapter;// Create List Adapter Object
	/**
	 * Spinner position of the exam whose results were last parsed; the offline listener jumps back
	 * to it when there is still no connection.
	 */
	private int selectedSpinnerPosition = 0;
	private BehaviourRecord subjectResult;
	/**
	 * Records shown by ResultListAdapter; addSubject appends one per parsed row.
	 */
	private ArrayList<BehaviourRecord> subjectResults = new ArrayList<BehaviourRecord>();
	private String[] resultColumns;
	/**
	 * Holds the TOTAL column of the last row read, since each row overwrites it.
	 */
	private int totalMarks = 0;
	private int maxMarksSum = 0;
	private int obtainedMarksSum = 0;
	public ExamResult activity = null;

    /**
     * Filled slot by slot from the cursor offline, but replaced by each split row array online;
     * addSubject reads slots 0 to 3.
     */
    private String currentRow[] = new String[50];

    /**
     * Raw FetchExamNames reply, written in the background and parsed in showExamNames.
     */
    private String examNameCache = null;
    private String sessionNameCache = null;
    private String gradeCache = null;
    private String mediumCache = null;

    /**
     * Raw FetchExamResult1 reply, written in loadExamResults and parsed in showExamResults.
     */
    private String resultsResponse = null;
    private String sessionNameResponse = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_result);

		preferences = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
		// permitAll turns off StrictMode's thread checks, so disk or network work on the UI thread
		// is not flagged on these API levels.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Create the webservice class
		webService = new SoapServiceClient();

		obtainedMarksView = (TextView) findViewById(R.id.tv_marks);
		maxMarksView = (TextView) findViewById(R.id.tv_max_marks);
		examNameSpinner = (Spinner) findViewById(R.id.examNameSpinner);
		sessionSpinner = (Spinner) findViewById(R.id.spnrSession);
		studentMarksList = (ListView) findViewById(R.id.listStudentMarks);

		dbHelper = new DatabaseHelper(this);
		dbHelper.onOpen(database);
		// Get database reference
		database = dbHelper.getReadableDatabase();

		connectionChecker = new ConnectionChecker(this);

		// The connection state is checked only here, which fixes which set of spinner listeners
		// the activity gets for its lifetime.
		if (connectionChecker.isConnected()) {

			new SessionNameLoader().execute();
			sessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
					// Giving the spinner an adapter normally selects position 0, so this also
					// fires once SessionNameLoader has filled it and starts the exam name fetch
					// for the first session.
					SessionItem selectedSession = sessionAdapter.getItem(pos);
					selectedSessionId = selectedSession.getId();
					new ExamNamesLoader().execute(new Void[] {});
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

            examNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    Resources r = getResources();
                    activity = ExamResult.this;
                    // A fresh adapter is built over the shared subjectResults and cleared before
                    // the new exam's rows are loaded.
                    resultAdapter = new ResultListAdapter(activity, subjectResults, r);
                    resultAdapter.clearData();
                    ExamNameItem selectedExam = examNameAdapter.getItem(arg2);
                    // ExamResultLoader reads this id from its background thread, so it must be set
                    // before execute.
                    selectedExamId = selectedExam.getId();

                    new ExamResultLoader().execute(new Void[] {});
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

		}
		else {

			database = dbHelper.getReadableDatabase();
			// Only column 0 of each EXAM_NAMES row is used as spinner text.
			Cursor examNameCursor = database.rawQuery("select * from EXAM_NAMES", null);
			List<String> offlineExamList = new ArrayList<String>();

			if (examNameCursor.moveToFirst()) {
				do {
					offlineExamList.add(examNameCursor.getString(0));
				}
				while (examNameCursor.moveToNext());
			}
			examNameCursor.close();

			database.close();

			offlineExamAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, R.id.tv_promo_txt, offlineExamList);
			offlineExamAdapter.setDropDownViewResource(R.layout.spinner_text);
			examNameSpinner.setAdapter(offlineExamAdapter);
			// Reopened because the previous handle was closed after reading EXAM_NAMES.
			database = dbHelper.getReadableDatabase();
			activity = this;
			// Rows left by the last successful online load. MAX_MARKS and TOTAL are read with
			// Integer.parseInt, so each must hold an integer string; OBTAINED_MARKS "AB" counts 0.
			Cursor res2 = database.rawQuery("select SUBJECT_NAME,OBTAINED_MARKS,MAX_MARKS,PASS_MARKS," + "TOTAL " + " from EXAM_RESULT", null);
			if (res2.moveToFirst()) {

				do {

					currentRow[0] = res2.getString(0);
					currentRow[1] = res2.getString(1);
					currentRow[2] = res2.getString(2);
					currentRow[3] = res2.getString(3);
					currentRow[4] = res2.getString(4);
					// Example: rows ("45","50") and ("AB","50") give obtainedMarksSum 45 and
					// maxMarksSum 100.
					obtainedMarksSum = obtainedMarksSum + (currentRow[1].equalsIgnoreCase("AB") ? 0 : Integer.parseInt(currentRow[1]));
					maxMarksSum = maxMarksSum + Integer.parseInt(currentRow[2]);
					totalMarks = Integer.parseInt(currentRow[4]);
					addSubject();
				}
				while (res2.moveToNext());
			}
			res2.close();
			database.close();

			obtainedMarksView.setText(obtainedMarksSum + "");
			maxMarksView.setText(maxMarksSum + "");

			Resources r = getResources();
			resultAdapter = new ResultListAdapter(activity, subjectResults, r);
			studentMarksList.setAdapter(resultAdapter);

			// Select Item Listener for Spinner obtained from cache:
			examNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// If the connection has come back, selecting an exam fetches results online;
					// otherwise the selection is undone and the user is told to connect.
					if (connectionChecker.isConnected()) {
                        Resources r = getResources();
                        activity = ExamResult.this;
                        resultAdapter = new ResultListAdapter(activity, subjectResults, r);
                        resultAdapter.clearData();

                        new ExamResultLoader().execute(new Void[] {});
                    } else {
                        examNameSpinner.setSelection(selectedSpinnerPosition);
                        Toast.makeText(ExamResult.this, "Please turn your data connection on", Toast.LENGTH_LONG).show();
                    }

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}

	}

	/**
	 * Turns currentRow[0..3] into a BehaviourRecord. Obtained marks stay text so "AB" survives,
	 * while max and pass marks are parsed and must be integer strings. TOTAL is not stored on the
	 * record.
	 */
	public void addSubject() {

		subjectResult = new BehaviourRecord();

		subjectResult.setSubjectName(currentRow[0]);
		subjectResult.setObtainedMarks(currentRow[1]);
		subjectResult.setMaxMarks(Integer.parseInt(currentRow[2]));
		subjectResult.setPassMarks(Integer.parseInt(currentRow[3]));

		subjectResults.add(subjectResult);
	}

	/**
	 * Preferences are read on the UI thread in onPreExecute, the service call runs in
	 * doInBackground, and the reply is parsed, stored and shown in onPostExecute.
	 */
	class ExamResultLoader extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = new ProgressDialog(ExamResult.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Data is getting loaded");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// grNo must hold an integer string, because loadExamResults passes it to
			// Integer.parseInt and a missing key gives null there.
			preferences = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
			grNo = preferences.getString("GRNO", null);
			dbName = preferences.getString("DBNAME", null);
			dbUser = preferences.getString("DBUNAME", null);
			dbPassword = preferences.getString("DBPWD", null);
			std = preferences.getString("STD", null);
			medium = preferences.getString("MEDIUM", null);
			division = preferences.getString("DIV", null);
			schoolId = preferences.getString("SCHOOLID", null);
		};

		protected Void loadExamResults(final Void... args) {

			System.out.println("-----------select------" + examNameSpinner.getSelectedItem().toString());
			System.out.println("-----------select------" + String.valueOf(selectedExamId));
			// The exam's spinner text and both selected ids go to the service as strings; an id
			// that was never set becomes "null".
			resultsResponse = webService.queryExamRecords("FetchExamResult1", Integer.parseInt(grNo), schoolId, examNameSpinner.getSelectedItem().toString(), "" +
                    String.valueOf(selectedSessionId), String.valueOf(selectedExamId), division, dbName, dbUser, dbPassword);

			return null;
		}

		// can use UI thread here
		protected void showExamResults(final Void unused) {
			super.onPostExecute(unused);
			
			
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			Log.e("ExamResult","==> "+ resultsResponse);
			// An empty or "Error" reply leaves the list, the sums and EXAM_RESULT as they were,
			// without telling the user.
			if (resultsResponse != null && !resultsResponse.equals("") && !resultsResponse.equals("Error")) {

				resultColumns = new String[5];
				String[] resultRows = resultsResponse.split(",,,");
				Log.d("arr", resultRows.toString());

				activity = ExamResult.this;
				database = dbHelper.getWritableDatabase();
				// The table is created if missing and emptied first, so it holds only the latest
				// exam's rows, which the offline path of onCreate reads back.
				database.execSQL("CREATE TABLE IF NOT EXISTS EXAM_RESULT " + "(SUBJECT_NAME varchar(50)," + "OBTAINED_MARKS varchar(50)," + "MAX_MARKS varchar(50)," + "PASS_MARKS VARCHAR(50)," + "TOTAL VARCHAR(50)" + ");");
				database.execSQL("delete from EXAM_RESULT");
				database.close();
				database = dbHelper.getWritableDatabase();

				// The sums are reset here, before parsing, so a failed fetch keeps the previous
				// figures on screen.
				totalMarks = 0;
				maxMarksSum = 0;
				obtainedMarksSum = 0;

				for (int i = 0; i < resultRows.length; i++) {
					// Each row needs at least five columns, e.g.
					// "Maths<-#->45<-#->50<-#->18<-#->95": name, obtained, max, pass, total.
					currentRow = resultRows[i].split("<-#->");

					try {
						obtainedMarksSum = obtainedMarksSum + Integer.parseInt(currentRow[1]);
						maxMarksSum = maxMarksSum + Integer.parseInt(currentRow[2]);
						Log.e("Result", currentRow[0] + " ----  " + currentRow[1] + " ---- " + currentRow[2] + " ---- " + obtainedMarksSum + " ---- " + maxMarksSum);
						totalMarks = Integer.parseInt(currentRow[4]);

						database.execSQL("INSERT INTO EXAM_RESULT VALUES(?,?,?,?,?)", new Object[] { currentRow[0].toString(), currentRow[1].toString(), currentRow[2].toString(), currentRow[3].toString(), currentRow[4].toString() });

					}
					catch (NumberFormatException e) {
						// An absent mark in any letter case adds 0 to the obtained sum, but the
						// subject's max still counts and the row is stored with "AB".
						if (currentRow[1].equals("AB") || currentRow[1].equals("ab") || currentRow[1].equals("Ab") || currentRow[1].equals("aB")) {
							obtainedMarksSum = obtainedMarksSum + 0;
							maxMarksSum = maxMarksSum + Integer.parseInt(currentRow[2]);
							Log.e("Result", currentRow[0] + " ----  " + currentRow[1] + " ---- " + currentRow[2] + " ---- " + obtainedMarksSum + " ---- " + maxMarksSum);
							totalMarks = Integer.parseInt(currentRow[4]);
							database.execSQL("INSERT INTO EXAM_RESULT VALUES(?,?,?,?,?)", new Object[] { currentRow[0].toString(), currentRow[1].toString(), currentRow[2].toString(), currentRow[3].toString(), currentRow[4].toString() });
						}
						else {
							obtainedMarksSum = obtainedMarksSum + Integer.parseInt(currentRow[1]);
							maxMarksSum = maxMarksSum + Integer.parseInt(currentRow[2]);
							Log.e("Result", currentRow[0] + " ----  " + currentRow[1] + " ---- " + currentRow[2] + " ---- " + obtainedMarksSum + " ---- " + maxMarksSum);
							totalMarks = Integer.parseInt(currentRow[4]);
							database.execSQL("INSERT INTO EXAM_RESULT VALUES(?,?,?,?,?)", new Object[] { currentRow[0].toString(), currentRow[1].toString(), currentRow[2].toString(), currentRow[3].toString(), currentRow[4].toString() });
						}
					}

					// Remembered per parsed row so the offline listener can return to the last
					// exam that loaded.
					selectedSpinnerPosition = examNameSpinner.getSelectedItemPosition();

					// Runs for every row, whichever branch above stored it.
					addSubject();
				}
				database.close();

				obtainedMarksView.setText(obtainedMarksSum + "");
				maxMarksView.setText(maxMarksSum + "");

				Resources res = getResources();
				resultAdapter = new ResultListAdapter(activity, subjectResults, res);
				studentMarksList.setAdapter(resultAdapter);

				// The last shown exam's spinner text is saved under EXAMNAME.
				SharedPreferences.Editor edit = getSharedPreferences("defaultpref", Context.MODE_PRIVATE).edit();
				edit.putString("EXAMNAME", examNameSpinner.getSelectedItem().toString());
				edit.commit();

			}
		}

		/**
		 * No loader here calls publishProgress, so this path only forwards to the base class.
		 */
		@SuppressWarnings("unused")
		protected void reportProgress(final Void... args) {
			super.onProgressUpdate(args);
		}

		// cannot use UI thread here
		@Override
		protected Void doInBackground(final Void... args) {
			// Runs on a worker thread; it only stores the reply in resultsResponse.
			return loadExamResults(args);
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(final Void unused) {
			// Runs on the UI thread once doInBackground returns, so views can be updated here.
			showExamResults(unused);
		}

		@SuppressWarnings("unused")
		@Override
		protected void onProgressUpdate(final Void... args) {
			reportProgress(args);
		}

		
		
	}

	/**
	 * Loads the student's sessions into sessionSpinner; it is started once from onCreate, and only
	 * when a connection is present.
	 */
	class SessionNameLoader extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = new ProgressDialog(ExamResult.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Data is getting loaded");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			preferences = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
			grNo = preferences.getString("GRNO", null);
			dbName = preferences.getString("DBNAME", null);
			dbUser = preferences.getString("DBUNAME", null);
			dbPassword = preferences.getString("DBPWD", null);
			schoolId = preferences.getString("SCHOOLID", null);
		};



		protected Void loadSessionNames(final Void... args) {

			// Unlike the other loaders, schoolId is parsed to an int here too, so it must hold an
			// integer string.
			sessionNameResponse = webService.queryStudentSchoolRecords("FetchSessionName",Integer.parseInt(grNo),Integer.parseInt(schoolId),dbName,dbUser,dbPassword );
			return null;
		}

		// can use UI thread here
		protected void showSessionNames(final Void unused) {
			super.onPostExecute(unused);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (sessionNameResponse != null && !sessionNameResponse.equals("") && !sessionNameResponse.equals("Error")) {

				Log.e("Session Name", "==" + sessionNameResponse);
				ArrayList<SessionItem> sessionArrayList = new ArrayList<SessionItem>();
				String[] sessionRows = sessionNameResponse.split(",,,");
				Log.d("arr", sessionRows.toString());
				for (int i = 0; i < sessionRows.length; i++) {
					// Column 0 is the display name and column 1 a numeric id, e.g. "Term A<-#->3"
					// gives name "Term A" with id 3.
					String[] sessionColumns = sessionRows[i].split("<-#->");
					SessionItem session = new SessionItem();
					session.setId(Integer.parseInt(sessionColumns[1]));
					
					session.setName(sessionColumns[0]);
					sessionArrayList.add(session);
				}
				// The spinner shows each SessionItem through its toString.
				sessionAdapter = new ArrayAdapter<SessionItem>(getApplicationContext(), R.layout.spinner_text, R.id.tv_promo_txt, sessionArrayList);

				sessionAdapter.setDropDownViewResource(R.layout.spinner_text);
				// Setting the adapter selects the first session, which triggers the exam name load
				// through the session listener.
				sessionSpinner.setAdapter(sessionAdapter);
			}
			else {
				Toast.makeText(ExamResult.this, "Problem", 50).show();
			}
		}

		@SuppressWarnings("unused")
		protected void reportProgress(final Void... args) {
			super.onProgressUpdate(args);
		}

		// cannot use UI thread here
		@Override
		protected Void doInBackground(final Void... args) {
			return loadSessionNames(args);
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(final Void unused) {
			showSessionNames(unused);
		}

		@SuppressWarnings("unused")
		@Override
		protected void onProgressUpdate(final Void... args) {
			reportProgress(args);
		}

		
	}
	
	/**
	 * Fetches the exam names for selectedSessionId and fills examNameSpinner, whose listener then
	 * starts ExamResultLoader.
	 */
	class ExamNamesLoader extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = new ProgressDialog(ExamResult.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Data is getting loaded");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			
			// Uses the preferences handle assigned in onCreate instead of fetching it again.
			grNo = preferences.getString("GRNO", null);
			dbName = preferences.getString("DBNAME", null);
			dbUser = preferences.getString("DBUNAME", null);
			dbPassword = preferences.getString("DBPWD", null);
			schoolId = preferences.getString("SCHOOLID", null);
		};

		protected Void loadExamNames(final Void... args) {

			// Kept apart from resultsResponse, which a running ExamResultLoader parses.
			examNameCache = webService.queryGrnoRecords("FetchExamNames",Integer.parseInt(grNo),schoolId, "" + String.valueOf(selectedSessionId), dbName, dbUser, dbPassword);

			return null;
		}

		// can use UI thread here
		protected void showExamNames(final Void unused) {
			super.onPostExecute(unused);

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (examNameCache != null && !examNameCache.equals("") && !examNameCache.equals("Error")) {
				Log.e("Exam Result", "==" + examNameCache);
				ArrayList<ExamNameItem> examArrayList = new ArrayList<ExamNameItem>();
				String[] examRows = examNameCache.split(",,,");
				Log.d("arr", examRows.toString());
				for (int i = 0; i < examRows.length; i++) {
					// As with sessions, column 0 is the exam name and column 1 its numeric id,
					// which becomes selectedExamId when the exam is picked.
					String[] examColumns = examRows[i].split("<-#->");
					ExamNameItem exam = new ExamNameItem();
					System.out.println("-------- id ------------"+examColumns[1]);
					System.out.println("-------- name ------------"+examColumns[0]);
					exam.setId(Integer.parseInt(examColumns[1]));
					exam.setName(examColumns[0]);
					examArrayList.add(exam);
				}
				examNameAdapter = new ArrayAdapter<ExamNameItem>(getApplicationContext(), R.layout.spinner_text, R.id.tv_promo_txt, examArrayList);

				examNameAdapter.setDropDownViewResource(R.layout.spinner_text);
				// The new adapter selects the first exam, so its results load without a further
				// tap.
				examNameSpinner.setAdapter(examNameAdapter);
			}
			else {
				Toast.makeText(ExamResult.this, "Problem", 50).show();
			}
		}

		@SuppressWarnings("unused")
		protected void reportProgress(final Void... args) {
			super.onProgressUpdate(args);
		}

		// cannot use UI thread here
		@Override
		protected Void doInBackground(final Void... args) {
			return loadExamNames(args);
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(final Void unused) {
			showExamNames(unused);
		}

		@SuppressWarnings("unused")
		@Override
		protected void onProgressUpdate(final Void... args) {
			reportProgress(args);
		}

	}

}
