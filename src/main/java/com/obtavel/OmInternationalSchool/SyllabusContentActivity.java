/*
 * Shows the HTML content of one syllabus exercise. It fetches the content from a web service when
 * the device is online, or reads it from a local SQLite table when offline. A button saves the
 * current subject, chapter, topic, exercise and content rows so they can be read offline. onCreate
 * reads ids from the intent extras and shared preferences, then starts LoadContentTask. The task
 * fills syllabusId, contentText and contentList, which onPostExecute renders. The download handler
 * reads those same fields, so it stores whatever the most recent load produced.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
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
import java.util.HashMap;

public class SyllabusContentActivity extends Activity
{
	Context context = this;
	TextView topicView;
	WebView contentView;
	private String schoolId;
	String intentData = "", intentTopic ="";
	String syllabusContent;
	private String chapterId, exerciseId, subjectId, sessionId, stream, medium, stnId, topicId, subjectName, topicName, chapterName, chapterTitle, exerciseName;
	String responseData, syllabusId;
	/**
	 * Set true only after at least one content entry has been parsed or read; onPostExecute
	 * touches the views only when it is true.
	 */
	private boolean contentLoaded;
	/**
	 * Rebuilt on every load. Each map holds syllabus_id, syllabus_content and the raw
	 * id<-#->content text. The page itself is drawn from contentText, not from this list.
	 */
	private ArrayList<HashMap<String, String>> contentList;
	/**
	 * Shared by the loading task and the download handler; each of them creates a fresh dialog
	 * before showing it.
	 */
	private ProgressDialog progressDialog;
	private static String contentUrl = "http://webservices.example/service.asmx/FetchSyllabusContent";
	OkHttpClient httpClient = new OkHttpClient();
	/**
	 * The HTML shown in the WebView and also the text written to Syllabus_Master on download. When
	 * several offline rows match, the last row wins.
	 */
	String contentText;
	private SharedPreferences prefs;
	private ConnectionChecker connectionDetector;
	private SQLiteOpenHelper dbHelper;
	private SQLiteDatabase database;
	
		/**
		 * Posts the school, topic, exercise and session ids, plus the database values kept in
		 * preferences, as a form and returns the reply body as text. execute() blocks until the
		 * reply arrives, so this runs only from doInBackground. IOException propagates to the
		 * caller.
		 */
		String postRequest(String urlString) throws IOException 
	    {
	        RequestBody body = new FormEncodingBuilder()
	        .add("SchoolId", schoolId)
	        .add("TopicId", topicId)
	        .add("ExerciseID",exerciseId)
	        .add("SessionId", sessionId)
	        .add("db", prefs.getString("DBNAME", null))
			.add("dbuname", prefs.getString("DBUNAME", null))
			.add("dbpwd", prefs.getString("DBPWD", null))
	        .build();
	    	
	    	Request request = new Request.Builder()
			.post(body)
			.url(urlString)
			.build();
			return httpClient.newCall(request).execute().body().string();
	    }
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syllabus_content);
		
		prefs = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
		topicView = (TextView) findViewById(R.id.txttopic);
		contentView = (WebView) findViewById(R.id.wvContent);
		
		intentData = getIntent().getStringExtra("data");
		intentTopic = getIntent().getStringExtra("datatopic");
		// The chapter id comes from preferences, where TopicActivity's onPreExecute writes
		// CHAPTERID, not from this screen's intent.
		this.chapterId = prefs.getString("CHAPTERID", null);
		this.chapterName = getIntent().getStringExtra("chp_name");
		this.chapterTitle = getIntent().getStringExtra("chp_title");
		this.subjectId = prefs.getString("SUBJECTID", null);
		this.subjectName = prefs.getString("SUBJECTNAME", null);
		this.medium = prefs.getString("MEDIUM", null);
		this.stnId = prefs.getString("STN_ID", null);
		this.stream = prefs.getString("STREAM", null);
		
		
		dbHelper= new DatabaseHelper(this);
		dbHelper.onOpen(database);
		// execute() runs onPreExecute synchronously on this thread, so topicId, exerciseId,
		// schoolId and sessionId are set before the button is wired. syllabusId and contentText
		// become available only after the background work ends.
		new LoadContentTask().execute();
		
		ImageButton btn = (ImageButton) findViewById(R.id.btn_syllabdownload);
		connectionDetector = new ConnectionChecker(SyllabusContentActivity.this);
		// The button stays disabled offline, because saving needs content that was fetched online.
		if(!connectionDetector.isOnline())
		{
			btn.setEnabled(false);
		}
		btn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				progressDialog= new ProgressDialog(SyllabusContentActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
				progressDialog.setMessage("Downloading Please wait...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				
				// Store the subject, chapter, topic, exercise and content locally for offline use
				database = dbHelper.getWritableDatabase();
				database.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Subjects_Master ([Sub_Id] [int] NOT NULL, [Sub_Name] varchar(50) NULL,[Sub_Stream] varchar(50) NOT NULL,[Sub_Medium] varchar(50) NOT NULL,[Sub_Standard] [int] NOT NULL,[Sub_SchoolID] [int] NOT NULL,[Sub_SessionId] [int] NOT NULL);");
				// Each master table keeps one row per id: the old row is deleted, then a fresh one
				// is inserted. String.valueOf turns a null name into the text "null".
				database.execSQL("delete from Syllabus_Subjects_Master where Sub_Id = ?", new Object[]{subjectId});
				database.close();
				
				database = dbHelper.getWritableDatabase();
				database.execSQL("INSERT INTO Syllabus_Subjects_Master VALUES(?,?,?,?,?,?,?)", new Object[]{subjectId, String.valueOf(subjectName), String.valueOf(stream), String.valueOf(medium), stnId, schoolId, sessionId});
				
				database.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Chapter_Master ([Chp_Id] [int] NOT NULL, [Chp_Name] varchar(50) NULL,[Chp_Title] varchar(100) NULL,[Chp_Sub_Id] [int] NOT NULL,[School_Id] [int] NOT NULL,[Session_Id] [int] NOT NULL);");
				database.execSQL("delete from Syllabus_Chapter_Master where Chp_Id = ?", new Object[]{chapterId});
				database.close();
				
				database = dbHelper.getWritableDatabase();
				database.execSQL("INSERT INTO Syllabus_Chapter_Master VALUES(?,?,?,?,?,?)", new Object[]{chapterId, String.valueOf(chapterName), String.valueOf(chapterTitle), subjectId, schoolId, sessionId});
				
				database.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Topic_Master ([Top_id] [int] NOT NULL, [Top_Name] varchar(50) NULL,[Chp_id] [int] NOT NULL,[School_id] [int] NOT NULL,[Session_id] [int] NOT NULL);");
				database.execSQL("delete from Syllabus_Topic_Master where Top_id = ?", new Object[]{topicId});
				database.close();
				
				database = dbHelper.getWritableDatabase();
				database.execSQL("INSERT INTO Syllabus_Topic_Master VALUES(?,?,?,?,?)", new Object[]{topicId, String.valueOf(topicName), chapterId, schoolId, sessionId});
				
				database.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Exercise_Master ([Ex_id] [int] NOT NULL, [Ex_Name] varchar(50) NULL,[Top_id] [int] NOT NULL,[Session_id] [int] NOT NULL,[School_id] [int] NOT NULL);");
				
				database = dbHelper.getReadableDatabase();
				Cursor cc = database.rawQuery("select * from Syllabus_Exercise_Master where Ex_id = ?", new String[]{exerciseId});
				// Unlike the other tables, an existing exercise row is kept as is, and a new row
				// is inserted only when none has this id.
				if(cc.getCount() == 0)
				{
					database = dbHelper.getWritableDatabase();
					database.execSQL("INSERT INTO Syllabus_Exercise_Master VALUES(?,?,?,?,?)", new Object[]{exerciseId, String.valueOf(exerciseName), topicId, sessionId, schoolId});
				}
				cc.close();
				
				
				// loadContent's offline query filters on the column names School_Id, Seesion_id,
				// Sal_Top_id and Sal_Ex_id, so they must stay in step with this table.
				database.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Master ([Sal_id] [int] NOT NULL, [Sal_Description] text NULL,[Sal_Ex_id] [int] NOT NULL,[Sal_Top_id] [int] NOT NULL,[Seesion_id] [int] NOT NULL,[School_id] [int] NOT NULL);");
				database.execSQL("delete from Syllabus_Master where Sal_id = ?", new Object[]{syllabusId});
				database.close();
				
				database = dbHelper.getWritableDatabase();
				database.execSQL("INSERT INTO Syllabus_Master VALUES(?,?,?,?,?,?)", new Object[]{syllabusId, String.valueOf(contentText), exerciseId, topicId, sessionId, schoolId});
				database.close();
				progressDialog.dismiss();
				
				Toast.makeText(SyllabusContentActivity.this, "Content Downloaded successfully", Toast.LENGTH_LONG).show();
				
			}
			
		});
	}
	/**
	 * Loads the content off the main thread. onPreExecute parses the ids, doInBackground loads the
	 * content, and onPostExecute shows it.
	 */
	private class LoadContentTask extends AsyncTask<Void, Void, Void>
	    {
	        protected void onPreExecute()
	        {
	            super.onPreExecute();
	            progressDialog = new ProgressDialog(SyllabusContentActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
	            progressDialog.setMessage("Please wait...");
	            progressDialog.setCancelable(false);
	            progressDialog.show();
	            
	            // Intent extras hold the id and the name separated by "<-#->"
	            String[] arr = intentData.split("<-#->");
	            // The topic extra holds the id at [0] and the name at [1]. Brackets and quotes are
	            // stripped from the id, so "[\"12" becomes "12". An extra without the separator
	            // makes arr[1] or arrTopic[1] throw.
	            String[] arrTopic = intentTopic.split("<-#->");
	            schoolId = prefs.getString("SCHOOLID", null);
	            topicId = arrTopic[0];
	            topicId = topicId.replace("[", "");
	        	topicId = topicId.replace("]", "");
	        	topicId = topicId.replace("\"", "");
	            exerciseId = arr[0];
	            exerciseName = arr[1];
	            exerciseId = exerciseId.replace("[", "");
	        	exerciseId = exerciseId.replace("]", "");
	        	exerciseId = exerciseId.replace("\"", "");
	            sessionId = prefs.getString("SESSIONID", null);
	            topicName = arrTopic[1];
	            
	        }
	        @Override
	        protected Void doInBackground(Void... params)
	        {
	            return loadContent(params);
	        }
	        protected Void loadContent(Void... arg0)
	        {
	            contentLoaded = false;
	            
	            connectionDetector = new ConnectionChecker(SyllabusContentActivity.this);
	            contentList = new ArrayList<HashMap<String, String>>();
	            
	            if(connectionDetector.isOnline())
	    		{
	    			String responseString;
	    			// Starts empty, so a failed request or parse leaves it empty. getJSONObject
	    			// below then throws a JSONException, which is caught, and contentLoaded stays
	    			// false.
	    			JSONObject jObj = new JSONObject();
	    			try 
	    			{
	    				responseString = postRequest(contentUrl);
	    				jObj = XML.toJSONObject(responseString);
	    				Log.e("XML",jObj.toString());
	    			} 
	    			catch (IOException e) 
	    			{
	    				e.printStackTrace();
	    			} 
	    			catch (JSONException e) 
	    			{
	    				e.printStackTrace();
	    			}
	    			try
	    			{	
	    				JSONObject obj = jObj.getJSONObject("ArrayOfString");
	    				// When the reply holds several string elements, XML.toJSONObject produces
	    				// a JSON array whose text begins with [" . The replace calls below strip
	    				// those characters from the id.
	    				responseData = obj.get("string").toString();
	    				
	    				if(responseData != null && responseData != "")
	    				{
	    					// arr[0] is the syllabus id and arr[1] the HTML content. A reply
	    					// without the separator throws ArrayIndexOutOfBoundsException, which
	    					// is not caught here.
	    					String[] arr = responseData.split("<-#->");
	    					syllabusId = arr[0];
		        			syllabusId = syllabusId.replace("[", "");
		        			syllabusId = syllabusId.replace("]", "");
		        			syllabusId = syllabusId.replace("\"", "");
	        				syllabusContent = arr[1];

	        				contentLoaded = true;
	        				HashMap<String, String> map = new HashMap<String, String>();
	        				contentText = syllabusContent;
	        				map.put("syllabus_id", syllabusId);
	        				map.put("syllabus_content", syllabusContent);
	        				map.put("data", responseData);
	        				contentList.add(map);
	    				}
	    				
	    			} 
	    			catch (JSONException e) 
	    			{
	    				e.printStackTrace();
	    			}
	    			
	    		}
	    		else
	    		{
	    			// Offline path: reads saved rows that match the school, session, topic and
	    			// exercise. Columns 0 and 1 are Sal_id and Sal_Description, as inserted by the
	    			// download handler. A null id is passed as the text "null" and matches
	    			// nothing.
	    			database = dbHelper.getReadableDatabase();
	    			Cursor cc = database.rawQuery("select * from Syllabus_Master where School_Id = ? and Seesion_id = ? and Sal_Top_id = ? and Sal_Ex_id = ?", new String[]{String.valueOf(schoolId), String.valueOf(sessionId), String.valueOf(topicId), String.valueOf(exerciseId)});
	    			if (cc.moveToFirst()) 
	    		      {
	    		          do 
	    		          {
	    		        	  syllabusId = cc.getString(0);
	    		        	  syllabusContent = cc.getString(1);
	    		        	  // Rebuilds the same id<-#->content<-#-> shape as the web reply, so
	    		        	  // the map's data entry looks the same online and offline.
	    		        	  responseData = cc.getString(0) + "<-#->" + cc.getString(1) + "<-#->";
	    		        	  contentLoaded = true;
	  	        				HashMap<String, String> map = new HashMap<String, String>();
	  	        				contentText = syllabusContent;
	  	        				map.put("syllabus_id", syllabusId);
	  	        				map.put("syllabus_content", syllabusContent);
	  	        				map.put("data", responseData);
	  	        				contentList.add(map);
	  	        				
	    		       
	    		          }while (cc.moveToNext());
	    		      }
	    			cc.close();
	    		}
	            return null;
	        }
	        /**
	         * Runs on the main thread. It closes the dialog whether or not anything loaded, and
	         * changes the views only when content was found.
	         */
	        protected void onPostExecute(Void args)
	        {
	        	super.onPostExecute(args);
	            if(progressDialog.isShowing())
	            {
	                progressDialog.dismiss();
	            }
	            if(contentLoaded && contentList != null)
	            {
	            	topicView.setText(topicName);
	            	setTitle(chapterName +" - "+chapterTitle);
	            	// loadData takes the HTML text directly; a null encoding means the data is not
	            	// base64.
	            	contentView.loadData(contentText, "text/html", null);
	            	
	            }
	        }
	    }

}
