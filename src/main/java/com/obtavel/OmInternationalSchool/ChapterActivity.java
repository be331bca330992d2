/*
 * Lists the chapters of one subject as a grid of buttons and opens TopicActivity for the chapter
 * tapped. The subject comes from the "data" intent extra, and ChapterLoadTask saves its id and
 * name to preferences before loading. With a connection, the chapters come from a form POST whose
 * XML reply is turned into JSON; without one, they come from the local Syllabus_Chapter_Master
 * table. Either way each chapter becomes a map of id, name, title and a "data" row in chapterList,
 * which ChapterAdapter shows and passes on when a button is clicked.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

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

public class ChapterActivity extends Activity {

    String chapterId;
    String chapterName;
    String chapterTitle;
    String chapterData;
    Context context = this;

	// hosted ws
	private static String chaptersUrl = "http://webservices1.school-services.example/service.asmx/FetchSyllabusChapter";

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private SharedPreferences preferences;
	private ProgressDialog progressDialog;
	private boolean hasChapters;
	private ArrayList<HashMap<String, String>> chapterList;

	private ConnectionChecker connectionChecker;

	
	GridView chapterGrid;
	TextView chapterTitleView;
	Button chapterButton;
	private SQLiteOpenHelper dbHelper;
	private SQLiteDatabase database;

	private String subjectId;

	private String sessionId;

	private String schoolId;

	private String stream;

	private String medium;


	String intentData = "";

	OkHttpClient httpClient = new OkHttpClient();

	/**
	 * Blocks until the whole reply is read, so it is only called from the task's background
	 * thread; onPreExecute must already have set schoolId, subjectId and sessionId.
	 */
	String fetchChapters(String url) throws IOException {

	
		RequestBody body = new FormEncodingBuilder()
				.add("SchoolId",schoolId)
				.add("SubjectId",subjectId)
				.add("SessionId",sessionId)
				.add("db", preferences.getString("DBNAME", null))
				.add("dbuname", preferences.getString("DBUNAME", null))
				.add("dbpwd", preferences.getString("DBPWD", null))
				.build();
		
		Request request = new Request.Builder().post(body).url(url).build();
		
		return httpClient.newCall(request).execute().body().string();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syllabus_chapter);

		// preferences
		preferences = getSharedPreferences("defaultpref", Context.MODE_PRIVATE);

		chapterGrid = (GridView) findViewById(R.id.list_chapter);

		// Expected to hold at least "id<-#->name", because onPreExecute reads both parts.
		intentData = getIntent().getStringExtra("data");

		dbHelper = new DatabaseHelper(this);
		dbHelper.onOpen(database);
		new ChapterLoadTask().execute();

	}

	private class ChapterLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(ChapterActivity.this,
					ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();

			// Fields are separated by "<-#->"; field 0 is the subject id and field 1 is the
			// subject name.
			String[] separatedData = intentData.split("<-#->");

	
			schoolId = preferences.getString("SCHOOLID", null);

			stream = preferences.getString("STREAM", null);
			medium = preferences.getString("MEDIUM", null);

	
			subjectId = separatedData[0];
			// Removes brackets and quotes from the id, so "[\"7\"" becomes "7" before it is used
			// in requests and queries.
			subjectId = subjectId.replace("[", "");
			subjectId = subjectId.replace("]", "");
			subjectId = subjectId.replace("\"", "");

			SharedPreferences.Editor editor = preferences.edit();
			// Saves the subject id and name under SUBJECTID and SUBJECTNAME for any code that
			// reads these keys.
			editor.putString("SUBJECTID", subjectId);
			editor.putString("SUBJECTNAME", separatedData[1]);
			editor.commit();

			sessionId = preferences.getString("SESSIONID", null);
		
		}

		protected Void loadChapters(Void... params) {

			// Reset on each load so that only chapters found in this run let showChapters fill the
			// grid.
			hasChapters = false;

			connectionChecker = new ConnectionChecker(
					ChapterActivity.this);
			chapterList = new ArrayList<HashMap<String, String>>();

			if (connectionChecker.isConnected()) {

				// If the fetch or the XML conversion fails, this empty object stays, getJSONObject
				// throws, and the catch below leaves the list empty.
				JSONObject response = new JSONObject();
			

				try {
					String xmlString = fetchChapters(chaptersUrl);
					response = XML.toJSONObject(xmlString);
					Log.e("XML", response.toString());
				} catch (IOException e) {
					e.printStackTrace();

				} catch (JSONException e) {
					e.printStackTrace();
				}

			
		

					JSONObject arrayOfString;
					try {
						arrayOfString = response.getJSONObject("ArrayOfString");
					

					// The text under the "string" element of ArrayOfString is split into chapter
					// rows by ListAnswer.rows.
					String dataString = arrayOfString.get("string").toString();
					Log.e("Album", "" + arrayOfString);

					String[] arr;
					arr = ListAnswer.rows(dataString);
					if (arr != null && arr.length > 0) {
						for (int i = 0; i < arr.length; i++) {
							// Each row needs at least id, name and title fields, because indexes 0
							// to 2 are read.
							String chapterFields[] = arr[i].split("<-#->");

							// Set the variables to the chapter_ids, names and
							// titles
							chapterId = chapterFields[0];
						
							chapterName = chapterFields[1];

							chapterTitle = chapterFields[2];

						

							hasChapters = true;

							Log.d("XML", "imgData: " + chapterFields.toString());

							// Hash Map to Store ChapterData
							HashMap<String, String> chapter = new HashMap<String, String>();
							chapter.put("chp_id", chapterId);
							chapter.put("chp_name", chapterName);
							chapter.put("chp_title", chapterTitle);
							// The whole row is kept so it can be passed unchanged to
							// TopicActivity.
							chapter.put("data", arr[i]);
							chapterList.add(chapter);
				

						}
						

					}
					} catch (JSONException e1) {

						e1.printStackTrace();
					}
			
			} else {
			
				database = dbHelper
						.getReadableDatabase();

				// bound parameters instead of concatenated values
				Cursor c = database
						.rawQuery(
								"select * from Syllabus_Chapter_Master where Chp_Sub_Id = ?"
										+ " and School_Id = ?"
										+ " and Session_Id = ?",
								new String[] { String.valueOf(subjectId),
										String.valueOf(schoolId),
										String.valueOf(sessionId) });

				if (c.moveToFirst()) {
					do {
						chapterId = c.getString(0);

						chapterName = c.getString(1);

						chapterTitle = c.getString(2);

						// Rebuilds the row format of the online reply with a trailing separator,
						// for example "3<-#->Intro<-#->Ch 1<-#->".
						chapterData = c.getString(0) + "<-#->" + c.getString(1)
								+ "<-#->" + c.getString(2) + "<-#->";

						hasChapters = true;

				
						
						
						// Hash Map to Store ChapterData
						HashMap<String, String> chapter = new HashMap<String, String>();
						chapter.put("chp_id", chapterId);
						chapter.put("chp_name", chapterName);
						chapter.put("chp_title", chapterTitle);
						chapter.put("data", chapterData);
						chapterList.add(chapter);

					}
					while (c.moveToNext());

				}
				c.close();
				database.close();

				

			}
			
			return null;
		}

		protected void showChapters(Void result) {
			super.onPostExecute(result);

			// The dialog is created in onPreExecute, so it exists by the time this runs.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// The grid gets an adapter only when at least one chapter was found; otherwise it is
			// left empty.
			if (hasChapters == true) {

				if (chapterList != null) {
					chapterGrid.setAdapter(new ChapterAdapter(chapterList));
				}
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			return loadChapters(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			showChapters(result);
		}

	}

	

	public class ChapterAdapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> items;

		/**
		 * The image loader is set up again each time an adapter is built.
		 */
		public ChapterAdapter(
				ArrayList<HashMap<String, String>> chapterItems) {
			items = chapterItems;

			// Image Loader Initilaize and Configuration
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Reuses a recycled row when the grid supplies one and inflates a new row only when it
			// does not.
			View row = convertView;
			if (row == null)
				row = getLayoutInflater().inflate(R.layout.row_list_chapter,
						parent, false);

			chapterTitleView = (TextView) row
					.findViewById(R.id.txt_chptitle);
			chapterButton = (Button) row.findViewById(R.id.btn_chapter);
			chapterTitleView.setText(items.get(position).get("chp_name"));

			chapterButton.setText(items.get(position).get("chp_title"));
			chapterButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) { // passing data to the syllabus
												// topics
					Intent i = new Intent(ChapterActivity.this,
							TopicActivity.class);
					// Reads from chapterList, the same list this adapter was built with, so
					// position matches the row that was clicked.
					i.putExtra("data", chapterList.get(position).get("data"));
					i.putExtra("chp_name",
							chapterList.get(position).get("chp_name"));
					i.putExtra("chp_title",
							chapterList.get(position).get("chp_title"));
					startActivity(i);

				}
			});

			return row;
		}

		
	}

}
