/*
 * Shows the signed-in student's profile: GR number, names, father's name, school, standard,
 * division and medium. Every value is read from the "defaultpref" shared preferences, where other
 * screens store it, so the screen needs no network. Nothing here writes back to the preferences.
 */
package com.obtavel.OmInternationalSchool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

public class HomeActivity extends SherlockActivity 
{
    private TextView grNo,studentName,studentSurname,fatherName,schoolName,std,division,medium;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private SoapServiceClient service;
    private boolean loggedIn=false;
    private String text1=null;
    private String text2= null;
    private String text3=null;;
    private String text4=null;
    private String[] textItems=new String[50];
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Allow network operations on the main thread
        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD ) {
          // setThreadPolicy affects the calling main thread, so the permissive policy stays in
          // force after this screen closes.
          StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
          StrictMode.setThreadPolicy(policy);
        }
        
        service = new SoapServiceClient();
        
        //Get sharedpreferences
        prefs = getSharedPreferences("defaultpref",Context.MODE_PRIVATE);
        editor = prefs.edit();
        
        //Assign id's to text views
    	grNo = (TextView)findViewById(R.id.txtSessionName);
        studentName = (TextView)findViewById(R.id.tvStuName1);
     	studentSurname= (TextView)findViewById(R.id.nTxt3);
     	fatherName = (TextView)findViewById(R.id.textView4);
     	schoolName = (TextView)findViewById(R.id.textView5);
    	std = (TextView)findViewById(R.id.tvStd);
    	division = (TextView)findViewById(R.id.tvDiv);
    	medium = (TextView)findViewById(R.id.tvMedium); 
        //Show values On text views
        grNo.setText(prefs.getString("GRNO", null));
		studentName.setText(prefs.getString("STUNAME", null));
		studentSurname.setText(prefs.getString("STUSNAME",null));
		fatherName.setText(prefs.getString("STUFATHERSNAME", null));
		schoolName.setText(prefs.getString("SCHOOLNAME", null));
		std.setText(prefs.getString("STD", null));
		division.setText(prefs.getString("DIV", null));
		medium.setText(prefs.getString("MEDIUM", null));
	}
	
}
