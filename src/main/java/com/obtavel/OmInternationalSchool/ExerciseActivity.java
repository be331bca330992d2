/*
 * Shows a grid of syllabus exercises, one button per exercise, and opens SyllabusContentActivity
 * for the one tapped. onCreate stores the intent extras and starts FetchExercisesTask. The task
 * shows a blocking dialog, then fills exerciseList either from the web service via sendRequest or,
 * when ConnectionChecker reports no connection, from the local Syllabus_Exercise_Master table. On
 * the UI thread it then hands the list to ExerciseAdapter. exerciseList and hasData are shared
 * state: the background step writes them, and onPostExecute and the click handlers read them.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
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

public class ExerciseActivity extends Activity
{
	/**
	 * Holds the "defaultpref" store, which supplies the database credentials for sendRequest and
	 * the school and session values; onCreate assigns it before the task starts, so both readers
	 * see it set.
	 */
	private SharedPreferences prefs;
	Context context = this;
	GridView exerciseGrid;
	String exerciseName;
	String exerciseId;
	/**
	 * Each "top_id", "top_name" and "data" map is one grid cell; the adapter and the click handler
	 * index this same list by position.
	 */
	private ArrayList<HashMap<String, String>> exerciseList;
	private boolean hasData;
	private ProgressDialog progressDialog;
	private	String schoolId;
	private	String stream;
	private	String medium;
	private	String sessionId;
	private static String EXERCISE_URL = "http://webservices1.school.example/service.asmx/FetchSyllabusExercise"; // Web service URL
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String exerciseData;
	String data = "";
	String dataTopic = "";
	private ConnectionChecker connectionDetector;
	String chapterName;
	String chapterTitle;
	private SQLiteOpenHelper dbHelper;
	private SQLiteDatabase database;


	//httpClient variable for calling webservice
	OkHttpClient httpClient = new OkHttpClient();
	/**
	 * Posts a form of db, dbuname and dbpwd, read from prefs, to newUrl and returns the response
	 * body as text; execute() blocks, so it is only called from doInBackground, and a network
	 * failure surfaces as IOException.
	 */
	String sendRequest(String newUrl) throws IOException
	{

		RequestBody params = new FormEncodingBuilder()
		.add("db", prefs.getString("DBNAME", null))
		.add("dbuname", prefs.getString("DBUNAME", null))
		.add("dbpwd", prefs.getString("DBPWD", null)).build();

		Request request = new Request.Builder()
		.post(params)
		.url(newUrl)
		.build();

		return httpClient.newCall(request).execute().body().string();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syllabus_exercise);
		prefs = getSharedPreferences("defaultpref",Context.MODE_PRIVATE);
		exerciseGrid=(GridView) findViewById(R.id.list_exercise);
		data=getIntent().getStringExtra("data");
		dataTopic=getIntent().getStringExtra("data");
		chapterName=getIntent().getStringExtra("chp_name");
		chapterTitle=getIntent().getStringExtra("chp_title");
		dbHelper = new DatabaseHelper(this);
		dbHelper.onOpen(database);
		// Started last so that prefs, data and the grid are all set before onPreExecute and
		// onPostExecute use them.
		new FetchExercisesTask().execute();
	}

	private class FetchExercisesTask extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(ExerciseActivity.this,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			String[] itemSplit = data.split("<-#->");
			schoolId=prefs.getString("SCHOOLID", null);
			stream=prefs.getString("STREAM", null);
			medium=prefs.getString("MEDIUM", null);
			sessionId=prefs.getString("SESSIONID", null);
		}
		@Override
		protected Void doInBackground(Void... voids) {
			// Reset on each run so a run that yields no rows leaves the grid without an adapter
			// instead of showing stale data.
			hasData = false;
			connectionDetector = new ConnectionChecker(
					ExerciseActivity.this);
			exerciseList = new ArrayList<HashMap<String,String>>();
			if(connectionDetector.isConnected()){
				JSONObject pageXml = new JSONObject();
				try{
					pageXml=XML.toJSONObject(sendRequest(EXERCISE_URL));
					Log.e("XML",pageXml.toString());

				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (JSONException e) {

					e.printStackTrace();
				}
				try {
					// If the request or the XML conversion failed, pageXml is still the empty
					// JSONObject, so this lookup throws JSONException, the catch below takes it,
					// and the list stays empty.
					JSONObject jsonRecords=pageXml.getJSONObject("ArrayOfString");
					String syllabusResponse=jsonRecords.get("string").toString();
					Log.e("Album", "" + jsonRecords);
					String[] arr = ListAnswer.rows(syllabusResponse);
					if (arr != null && arr.length > 0) {

						for (int i = 0; i < arr.length; i++) {
							// Fields are separated by "<-#->"; a row "7<-#->Exercise 1" gives
							// top_id "7" and top_name "Exercise 1", and the whole row is kept
							// under "data" for the next screen.
							String[] line = arr[i].split("<-#->");
							exerciseId = line[0];
							exerciseName = line[1];
							hasData = true;
							Log.d("XML","imgData: "+line.toString());

							HashMap<String, String> hmap = new HashMap<String, String>();
							hmap.put("top_id", exerciseId);
							hmap.put("top_name", exerciseName);
							hmap.put("data", arr[i]);
							exerciseList.add(hmap);
						}	
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else{
				// Offline path: columns 0 and 1 of each stored row are taken as id and name, and
				// the database is closed once the cursor is read.
				database = dbHelper.getReadableDatabase();
				Cursor cursor = database.rawQuery("select * from Syllabus_Exercise_Master " , null);
				if(cursor.moveToFirst()){
					do{
						exerciseId = cursor.getString(0);						
						exerciseName = cursor.getString(1);
						// Rebuilds the online row format so the next screen can parse both sources
						// alike, for example id "7" and name "Exercise 1" become "7<-#->Exercise
						// 1<-#->".
						exerciseData=cursor.getString(0)+"<-#->"+cursor.getString(1)+"<-#->";
						hasData=true;
						HashMap<String, String> hmap = new HashMap<String, String>();
						hmap.put("top_id", exerciseId);
						hmap.put("top_name", exerciseName);
						hmap.put("data", exerciseData);
						exerciseList.add(hmap);
					}while(cursor.moveToNext());
				}
				cursor.close();
				database.close();

			}
			return null;
		}
		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}

			// The adapter is set only when at least one row was read, so on an empty result the
			// grid stays blank.
			if(hasData && exerciseList!=null){
				exerciseGrid.setAdapter(new ExerciseAdapter(exerciseList));
			}

		}
	}
	public class ExerciseAdapter extends BaseAdapter {
		ArrayList<HashMap<String, String>> items;
		public ExerciseAdapter(ArrayList<HashMap<String, String>> items) {
			this.items=items;
			imageLoader.init(ImageLoaderConfiguration.createDefault(ExerciseActivity.this));

		}
		@Override
		public int getCount() {
			return items.size();
		}
		@Override
		public Object getItem(int id) {
			return items.get(id);
		}
		@Override
		public long getItemId(int id) {
			return id;
		}
		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			View view=convertView;
			// A recycled view is reused and only its text and listener are replaced, which avoids
			// inflating a new row for every cell.
			if(view==null){
				LayoutInflater layoutInflater=getLayoutInflater();
				view = layoutInflater.inflate(R.layout.row_list_exercise, parent, false);
			}
			Button btnExerciseName=(Button) view.findViewById(R.id.btn_exercise);
			btnExerciseName.setText(items.get(pos).get("top_name"));
			// The listener is set again on every bind and captures pos, so a recycled button opens
			// the row it now shows and not the row it showed before.
			btnExerciseName.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent=new Intent(ExerciseActivity.this, SyllabusContentActivity.class);
					intent.putExtra("data", exerciseList.get(pos).get("data"));
					intent.putExtra("datatopic", dataTopic);
					intent.putExtra("chp_name", chapterName);
					intent.putExtra("chp_title", chapterTitle);
					startActivity(intent);
				}
			});
			return view;
		}

	}

}
