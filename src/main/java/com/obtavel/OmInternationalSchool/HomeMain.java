/*
 * Acts as the student dashboard: buttons open attendance, results, downloads, notices, homework,
 * profile, behaviour and syllabus screens, and one button logs out. On creation it marks the user
 * as logged in. When online, two background SOAP queries decide whether the notice and homework
 * badge images stay visible. Opening notices or homework hides the matching badge and sends an
 * update call in the background. The IsLoggedIn flag, shared with other screens through
 * preferences, decides where the back button goes.
 */
package com.obtavel.OmInternationalSchool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

public class HomeMain extends SherlockActivity 
{
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private SoapServiceClient service;
	private String noticeResponse = null;
	private String noticeUpdateResult = null;
	private String homeworkResponse= null;
	private String homeworkUpdateResult = null;
	/**
	 * Holds the fields of the record last parsed by either flag query; the split result replaces
	 * the initial array each time.
	 */
	private String[] lines=new String[50];
	private boolean isLoggedIn=true;
	private ConnectionChecker connection;

	@Override
	public void onBackPressed() {

		// Re-read on each back press, so a logout done in this screen's dialog sends back to
		// LoginActivity; otherwise the flag set in onCreate routes to SuperHomeMainActivity.
		isLoggedIn=prefs.getBoolean("IsLoggedIn", false);

		if(isLoggedIn)
		{
			Intent intentHome = new Intent(HomeMain.this,SuperHomeMainActivity.class);
			// CLEAR_TOP removes activities above an existing instance of the target, and finish()
			// drops this screen, so back does not return here.
			intentHome.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity (intentHome);
			finish();
		}
		else
		{
			Intent intent = new Intent(HomeMain.this,LoginActivity.class);
			intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity (intent);
			finish();
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_main);

		// Allow network operations on the main thread
		if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD ) 
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		service = new SoapServiceClient();

		//Get shared preferences
		prefs = getSharedPreferences("defaultpref",Context.MODE_PRIVATE);
		editor = prefs.edit();

		// Written as soon as the dashboard opens, and commit() writes it synchronously, so later
		// screens and onBackPressed see the user as logged in.
		editor.putBoolean("IsLoggedIn", true);
		editor.commit();

		connection=new ConnectionChecker(this);

		//Variable declaration
		Button btn_attendence=(Button) findViewById(R.id.btn_attendance);
		Button btn_examResult=(Button) findViewById(R.id.btn_examresult);
		Button btn_notice=(Button) findViewById(R.id.btn_nb);
		Button btn_hw=(Button) findViewById(R.id.btn_hw);
		Button btnLogout=(Button) findViewById(R.id.btnlogout);
		Button btnBehaviour=(Button) findViewById(R.id.btn_behaviour);
		Button btnSyllabus=(Button) findViewById(R.id.btn_syllabus);
		Button btnProfile=(Button)findViewById(R.id.btnprofile);
		Button btn_downlod=(Button)findViewById(R.id.btnFileBrowse);

		ImageView exNotice=(ImageView)findViewById(R.id.imgExNotice);
		ImageView exHomework=(ImageView)findViewById(R.id.imgExHomework);

		// Badge images are hidden up front when offline because their state can't be checked; when
		// online they stay visible until a query answers "False".
		if(connection.isConnected()){
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// Expects SCHOOLID, STN_ID, DIV_ID, SESSIONID and GRNO to be stored as integer
					// strings, since Integer.parseInt throws NumberFormatException on null or
					// non-numeric text.
					noticeResponse = service.queryNoticeFlagRecords("GetNoticeFlag", 
							Integer.parseInt(prefs.getString("SCHOOLID", null)),
							prefs.getString("STREAM", null), 
							prefs.getString("MEDIUM", null), 
							Integer.parseInt(prefs.getString("STN_ID", null)), 
							Integer.parseInt(prefs.getString("DIV_ID", null)), 
							Integer.parseInt(prefs.getString("SESSIONID", null)), 
							Integer.parseInt(prefs.getString("GRNO", null)),
							prefs.getString("DBNAME", null),
							prefs.getString("DBUNAME", null),
							prefs.getString("DBPWD", null));
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					Log.e("ExNotice",""+noticeResponse);

					// Null, empty or "Error" responses leave the badge as it is.
					if(noticeResponse!=null && !noticeResponse.equals("") && !noticeResponse.equals("Error")){
						// Records are separated by ",,," and fields by "<-#->"; only the first
						// space-separated word of the first field is checked. For "True,,,False"
						// the second record starts with "False", so the badge is hidden, and
						// nothing here makes it visible again.
						String[] arr = noticeResponse.split(",,,");
						Log.d("arr",arr.toString());
						if (arr != null && arr.length > 0) {

							for (int i = 0; i < arr.length; i++) {
								lines = arr[i].split("<-#->");
								String[] splitItem = lines[0].split(" ");
								Log.e("Array", "===>"+lines.length);
								if(splitItem[0].equals("False")){
									exNotice.setVisibility(View.GONE);
								}
							}
						}	
					}
				}
			}.execute();

			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					homeworkResponse = service.queryHomeworkFlagRecords("GetHomeworkFlag", 
							Integer.parseInt(prefs.getString("SCHOOLID", null)),
							prefs.getString("STREAM", null),
							prefs.getString("MEDIUM", null),
							Integer.parseInt(prefs.getString("STN_ID", null)), 
							Integer.parseInt(prefs.getString("DIV_ID", null)), 
							Integer.parseInt(prefs.getString("SESSIONID", null)), 
							Integer.parseInt(prefs.getString("GRNO", null)),
							prefs.getString("DBNAME", null),
							prefs.getString("DBUNAME", null),
							prefs.getString("DBPWD", null));
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					Log.e("ExHomework",""+homeworkResponse);

					// Same parsing as the notice check, applied to the homework badge.
					if(homeworkResponse!=null && !homeworkResponse.equals("") && !homeworkResponse.equals("Error")){
						String[] arr = homeworkResponse.split(",,,");
						Log.d("arr",arr.toString());
						if (arr != null && arr.length > 0) {

							for (int i = 0; i < arr.length; i++) {
								lines = arr[i].split("<-#->");
								String[] splitItem = lines[0].split(" ");
								Log.e("Array", "===>"+lines.length);
								if(splitItem[0].equals("False")){
									exHomework.setVisibility(View.GONE);
								}
							}
						}	

					}
				}
			}.execute();
		}
		else{
			// Both badges are hidden because offline mode can't confirm whether anything is new.
			exNotice.setVisibility(View.GONE);
			exHomework.setVisibility(View.GONE);

			Toast t = new Toast(HomeMain.this);
			TextView tv = new TextView(HomeMain.this);
			tv.setGravity(Gravity.CENTER);
			tv.setBackgroundResource(R.drawable.custom_toast);
			tv.setPadding(25, 25, 25, 25);
			tv.setText("No Internet Connection You are in offline mode");
			tv.setTextColor(Color.WHITE);
			t.setView(tv);
			t.setGravity(Gravity.CENTER_VERTICAL,0,0);
			t.setDuration(Toast.LENGTH_LONG);
			t.show();

		}

		//************************** Intent ****************************
		//Intent for Attendence
		btn_attendence.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i=new Intent(HomeMain.this,AttendenceActivity.class);
				startActivity(i);
			}
		});
		//Intent for Exam Result
		btn_examResult.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i=new Intent(HomeMain.this,ExamResult.class);
				startActivity(i);
			}
		});
		//Intent for Downlod
		btn_downlod.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent i=new Intent(HomeMain.this,MydownloadsActivity.class);
				startActivity(i);
			}
		});
		//Intent for Notic Board
		btn_notice.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				ImageView img=(ImageView)findViewById(R.id.imgExNotice);
				// The update runs in the background and is not waited on; the badge is hidden and
				// the notice screen opens at once, whatever the call returns.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						noticeUpdateResult = service.queryNoticeRecords("UpdateNoticeFlag", 
								Integer.parseInt(prefs.getString("SCHOOLID", null)),
								prefs.getString("STREAM", null), 
								prefs.getString("MEDIUM", null), 
								Integer.parseInt(prefs.getString("STN_ID", null)), 
								Integer.parseInt(prefs.getString("DIV_ID", null)), 
								Integer.parseInt(prefs.getString("SESSIONID", null)), 
								Integer.parseInt(prefs.getString("GRNO", null)),
								Boolean.parseBoolean("False"),
								prefs.getString("DBNAME", null),
								prefs.getString("DBUNAME", null),
								prefs.getString("DBPWD", null));
						return null;
					}
				}.execute();
				img.setVisibility(View.GONE);
				Intent i=new Intent(HomeMain.this,NoticeboardActivity.class);
				startActivity(i);
			}
		});
		//Intent for Home Work
		btn_hw.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				ImageView img=(ImageView)findViewById(R.id.imgExHomework);
				// Homework counterpart of the notice update: the flag call is sent in the
				// background while the badge is hidden and HomeWorkActivity opens immediately.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						homeworkUpdateResult = service.queryHomeworkRecords("UpdateHomeworkFlag", 
								Integer.parseInt(prefs.getString("SCHOOLID", null)),
								prefs.getString("STREAM", null), 
								prefs.getString("MEDIUM", null), 
								Integer.parseInt(prefs.getString("STN_ID", null)), 
								Integer.parseInt(prefs.getString("DIV_ID", null)), 
								Integer.parseInt(prefs.getString("SESSIONID", null)), 
								Integer.parseInt(prefs.getString("GRNO", null)),
								Boolean.parseBoolean("False"),
								prefs.getString("DBNAME", null),
								prefs.getString("DBUNAME", null),
								prefs.getString("DBPWD", null));
						return null;
					}
				}.execute();
				img.setVisibility(View.GONE);
				Intent i=new Intent(HomeMain.this,HomeWorkActivity.class);
				startActivity(i);
			}
		});
		//Intent for Profile
		btnProfile.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i=new Intent(HomeMain.this,HomeActivity.class);
				startActivity(i);
			}
		});
		btnLogout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				AlertDialog.Builder alert = new AlertDialog.Builder(HomeMain.this);
				alert.setIcon(R.drawable.logout);
				alert.setTitle("EXIT");
				alert.setMessage("Do you want to logout ?").setCancelable(true).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				}).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Clearing the flag makes a later back press from this screen route to
						// LoginActivity instead of the logged-in home.
						editor.putBoolean("IsLoggedIn", false);
						editor.commit();

						Toast t = new Toast(getApplicationContext() );
						TextView tv = new TextView(HomeMain.this);
						tv.setGravity(Gravity.CENTER);
						tv.setBackgroundResource(R.drawable.custom_toast);
						tv.setPadding(25, 25, 25, 25);
						tv.setText("You are logged out successfully");
						tv.setTextColor(Color.WHITE);
						t.setView(tv);
						t.setGravity(Gravity.CENTER_VERTICAL,0,0);
						t.setDuration(Toast.LENGTH_LONG);
						t.show();

						Intent intent = new Intent(HomeMain.this, LoginActivity.class);
						// This activity is not finished here, so it stays in the back stack unless
						// CLEAR_TOP finds an existing LoginActivity below it.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				});
				//create alert dialog
				AlertDialog alertDialog = alert.create();

				//show dialog
				alertDialog.show();

			}
		});
		//Intent for Behaviour
		btnBehaviour.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(HomeMain.this, BehaviourActivity.class));

			}
		});
		//Intent for Syllabus
		btnSyllabus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Opens the subject list, which leads on to the chapter and exercise screens.
				startActivity(new Intent(HomeMain.this, SubjectActivity.class));

			}
		});
	}

}
