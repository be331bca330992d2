/*
 * Lists one chapter's topics as a grid of buttons. It loads them from a web service when online,
 * or from locally saved Syllabus_Topic_Master rows otherwise. onCreate reads the chapter extra and
 * starts LoadTopicsTask. Its onPreExecute parses the chapter id and saves it, with the chapter
 * name, in shared preferences. loadTopics fills topicList in the background, and showTopics hands
 * that list to TopicAdapter. Tapping a topic opens ExerciseActivity with the topic's raw data
 * string and the chapter name and title.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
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

public class TopicActivity extends Activity
{
	Context context = this;
	GridView gridView;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private String schoolId;
	String intentData = "";
	private String chapterId, stream, medium, sessionId, chapterName, chapterTitle;
	String topicId, topicName;
	/**
	 * The id<-#->name<-#-> text rebuilt for each offline row, so it matches the shape of an online
	 * row.
	 */
	String topicData;
	private boolean topicsLoaded;
	/**
	 * Read both by the adapter and by the click handlers, which index it by grid position.
	 */
	private ArrayList<HashMap<String, String>> topicList;
	private ProgressDialog progressDialog;
	private SharedPreferences prefs;
	private static String topicUrl = "http://webservices.example/service.asmx/FetchSyllabusTopic";
	OkHttpClient httpClient = new OkHttpClient();
	private ConnectionChecker connectionDetector;
	private SQLiteOpenHelper dbHelper;
	private SQLiteDatabase database;
	
	/**
	 * Posts the school, chapter and session ids plus the database values from preferences, and
	 * returns the reply body text. The call blocks, so it runs only from the background task.
	 */
	String postRequest(String urlString) throws IOException 
    {
        RequestBody body = new FormEncodingBuilder()
        .add("SchoolId", schoolId)
        .add("ChapterID", chapterId)
        .add("SessionId",sessionId)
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
		setContentView(R.layout.activity_syllabus_topic);
		
		prefs = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);
		gridView = (GridView) findViewById(R.id.list_topic);
		
		intentData = getIntent().getStringExtra("data");
		this.chapterName = getIntent().getStringExtra("chp_name");
		this.chapterTitle = getIntent().getStringExtra("chp_title");
		
		
		dbHelper= new DatabaseHelper(this);
		dbHelper.onOpen(database);
		// onPreExecute runs synchronously inside execute(), so chapterId is parsed and saved
		// before onCreate returns.
		new LoadTopicsTask().execute();
	}
	private class LoadTopicsTask extends AsyncTask<Void, Void, Void>
    {
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TopicActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            
            // Intent extra holds the chapter id and name separated by "<-#->"
            String[] arr = intentData.split("<-#->");
            schoolId = prefs.getString("SCHOOLID", null);
            stream = prefs.getString("STREAM", null);
            medium = prefs.getString("MEDIUM", null);
            // Strips JSON array brackets and quotes from the id, so "[\"7" becomes "7". An extra
            // without the separator makes arr[1] throw below.
            chapterId = arr[0];
            chapterId = chapterId.replace("[", "");
        	chapterId = chapterId.replace("]", "");
        	chapterId = chapterId.replace("\"", "");
            sessionId = prefs.getString("SESSIONID", null);
            
            // SyllabusContentActivity reads CHAPTERID from these preferences rather than from its
            // intent. commit() writes the value synchronously, before the topics load.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CHAPTERID", chapterId);
            editor.putString("CHAPTERNAME", arr[1]);
            editor.commit();
        }
        @Override
        protected Void doInBackground(Void... params)
        {
            return loadTopics(params);
        }
        protected Void loadTopics(Void... arg0)
        {
            topicsLoaded = false;
            
            connectionDetector = new ConnectionChecker(TopicActivity.this);
            topicList = new ArrayList<HashMap<String, String>>();
            
            if(connectionDetector.isOnline())
    		{
    			String responseString;
    			// Starts empty, so a failed request or parse ends in a JSONException at
    			// getJSONObject. That exception is caught, and topicsLoaded stays false.
    			JSONObject jObj = new JSONObject();
    			try 
    			{
    				responseString = postRequest(topicUrl);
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
    			topicList = new ArrayList<HashMap<String, String>>();
    			try
    			{	
    				JSONObject obj = jObj.getJSONObject("ArrayOfString");
    				String responseData = obj.get("string").toString();
    				Log.e("Album", ""+obj);
    				
    				// Each element of the returned array is one topic row, split below into id and
    				// name.
    				String[] arr = ListAnswer.rows(responseData);
    				if (arr != null && arr.length > 0)
    					{
    					for (int i = 0; i < arr.length; i++)
    					 {
    					
    					// topicFields[0] is the id and [1] the name. A row without the separator
    					// throws ArrayIndexOutOfBoundsException, which is not caught here.
    					String[] topicFields = arr[i].split("<-#->");
    					
    					// topicId and topicName are overwritten on each row, so they end holding
    					// the last row's values.
    					topicId = topicFields[0];
    					topicName= topicFields[1];
    					
    					
    					topicsLoaded = true;
    					Log.d("XML", "imgData: " + topicFields.toString());
    					HashMap<String, String> map = new HashMap<String, String>();
    					map.put("top_id", topicId);
    					map.put("top_name", topicName);
    					// Keeps the whole row as received; it is passed unchanged to the next
    					// screen.
    					map.put("data", arr[i]);
    					topicList.add(map);
    					}
    				}
    			} 
    			catch (JSONException e) 
    			{
    				e.printStackTrace();
    			}
    			
    		}
    		else
    		{
    			// Offline path: columns 0 and 1 are Top_id and Top_Name, in the order
    			// SyllabusContentActivity's download created them. Only topics saved for this
    			// chapter, school and session appear.
    			database = dbHelper.getReadableDatabase();
    			Cursor cc = database.rawQuery("select * from Syllabus_Topic_Master where Chp_id = ? and School_id = ? and Session_id = ?", new String[]{String.valueOf(chapterId), String.valueOf(schoolId), String.valueOf(sessionId)});
    			if (cc.moveToFirst()) 
    		      {
    		          do 
    		          {
    		        	  topicId = cc.getString(0);
    		        	  topicName = cc.getString(1);
    		        	  
    		        	  topicData = cc.getString(0) + "<-#->" + cc.getString(1) + "<-#->" ;
    		        	  topicsLoaded = true;
    		        	  HashMap<String, String> map = new HashMap<String, String>();
  	        				map.put("top_id", topicId);
  	        				map.put("top_name", topicName);
  	        				map.put("data", topicData);
  	        				topicList.add(map);
    		          }while (cc.moveToNext());
    		      }
    			cc.close();
    			database.close();
    		}
            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
            showTopics(result);
        }
        /**
         * Runs on the main thread. It always closes the dialog, and sets the adapter only when at
         * least one topic was found.
         */
        protected void showTopics(Void args)
        {
        	super.onPostExecute(args);
            if(progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            if(topicsLoaded && topicList != null)
            {
            	gridView.setAdapter(new TopicAdapter(topicList));
            	
            }
        }
    }
	/**
	 * Backs the grid with the loaded topic maps, showing one button per topic labelled with its
	 * top_name.
	 */
	public class TopicAdapter extends BaseAdapter {
		 
		ArrayList<HashMap<String, String>> topics;
        
	    public TopicAdapter(ArrayList<HashMap<String, String>> topics) {
	        this.topics = topics;
	        imageLoader.init(ImageLoaderConfiguration.createDefault(TopicActivity.this));
	    }
	 
	    public int getCount() {
	        return topics.size();
	    }
	 
	    public Object getItem(int position) {
	        return topics.get(position);
	    }
	 
	    public long getItemId(int position) {
	        // The row position doubles as the item id, because the maps carry no numeric key.
	        return position;
	    }
	 
	    /**
	     * Inflates a row only when no recycled view is given. The click listener is set on every
	     * call, so a recycled button opens the topic at its current position.
	     */
	    public View getView(final int position, View convertView, ViewGroup parent) {
	        View view = convertView;
	 
	        if(view == null)
	        {
	            LayoutInflater inflater = getLayoutInflater();
	            view = inflater.inflate(R.layout.row_list_topic, parent, false);
	        }
	 
	        final Button btnTopic = (Button) view.findViewById(R.id.btn_topic);
	        btnTopic.setText(topics.get(position).get("top_name"));
	        btnTopic.setOnClickListener(new View.OnClickListener() 
	        {	 
	            @Override
	            public void onClick(View v)
	            {
	            	Intent intent = new Intent(TopicActivity.this, ExerciseActivity.class);
	                // Reads topicList, the same list the adapter was built from, so position maps
	                // to the same topic.
	                intent.putExtra("data",topicList.get(position).get("data"));
	                intent.putExtra("chp_name", chapterName);
	            	intent.putExtra("chp_title", chapterTitle);
	                startActivity(intent);	
	            }
	        });
	 
	        return view;
	    }
	}
}
