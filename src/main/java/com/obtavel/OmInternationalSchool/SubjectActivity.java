/*
 * Shows a grid of subject buttons for the school, session, stream, medium and standard saved in
 * the "defaultpref" preferences. On create, LoadSubjectsTask shows a blocking progress dialog and
 * copies those values into fields. In the background it either posts them to a web service and
 * turns the XML reply into JSON, or, when ConnectionChecker reports no connection, reads matching
 * rows from a local SQLite table. Each subject becomes a map holding its id, its name and a raw
 * "data" row. When the task ends, the grid gets a SubjectAdapter, and tapping a button opens
 * ChapterActivity with that row.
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

public class SubjectActivity extends Activity {
	
	private ProgressDialog progressDialog;
    private SharedPreferences preferences;
    GridView subjectGrid;
    Context context;
    protected ImageLoader imageLoader;
    private String schoolId, stream, medium, standardId, sessionId;
    private ConnectionChecker networkChecker;
    String subjectId, subjectName, subjectData;
    private ArrayList<HashMap<String, String>> subjects;
    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;
    private boolean hasSubjects;
    OkHttpClient httpClient;
    private static String serviceUrl = "http://webservices.school-app.example/service.asmx/FetchSyllabusSubject";
    /**
     * Sends the five selection fields plus the stored database name, user name and password as a
     * form POST, then returns the reply body as text. The selection fields are filled by
     * onPreExecute before doInBackground calls this.
     */
    String fetchResponse(String serviceUrl) throws IOException {
		RequestBody requestBody = new FormEncodingBuilder().add("SchoolId", schoolId)
                .add("Stream", stream)
                .add("Medium", medium)
                .add("StandardId", standardId)
                .add("SessionId", sessionId)
                .add("db", preferences.getString("DBNAME", null))
                .add("dbuname", preferences.getString("DBUNAME", null))
                .add("dbpwd", preferences.getString("DBPWD", null)).build();
		Request request = new Request.Builder().post(requestBody).url(serviceUrl).build();
		// execute() blocks until the reply arrives, so this must run off the main thread. Network
		// errors surface as IOException to the caller, which catches them.
		return httpClient.newCall(request).execute().body().string();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_subject);

        context = this;
        imageLoader = ImageLoader.getInstance();
        httpClient = new OkHttpClient();
        preferences = getSharedPreferences("defaultpref",
                Activity.MODE_PRIVATE);
        subjectGrid = (GridView) findViewById(R.id.list_subject);

        // Any Throwable thrown while creating the helper is only printed, so the loading task
        // below still starts.
        try {
            dbHelper = new DatabaseHelper(SubjectActivity.this);
            dbHelper.onOpen(database);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Loading starts as soon as the activity is created, with no saved state reused.
        new LoadSubjectsTask().execute();

    }
    
    /**
     * Splits the work by thread: dialog and preference reads on the UI thread, network or database
     * work in doInBackground, grid binding in onPostExecute. The result passes between them
     * through the activity fields subjects and hasSubjects.
     */
    private class LoadSubjectsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SubjectActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A missing preference key yields null for that field.
            schoolId = preferences.getString("SCHOOLID", null);
            stream = preferences.getString("STREAM", null);
            medium = preferences.getString("MEDIUM", null);
            standardId = preferences.getString("STN_ID", null);
            sessionId = preferences.getString("SESSIONID", null);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Reset on each run. onPostExecute binds the grid only when this becomes true, so a
            // run that finds nothing leaves the grid as it was.
            hasSubjects = false;
            networkChecker = new ConnectionChecker(SubjectActivity.this);
            subjects = new ArrayList<HashMap<String,String>>();

            if (networkChecker.isConnected()) {
            	// Starts as an empty object, so a failed fetch or parse makes getJSONObject below
            	// throw JSONException. That exception is caught, and the list stays empty.
            	JSONObject jObj = new JSONObject();
				try {
					jObj = XML.toJSONObject(fetchResponse(serviceUrl));
					
					        Log.e("XML", jObj.toString());
					    } catch (IOException e) {
					        e.printStackTrace();
					    } catch (JSONException e) {
					        e.printStackTrace();
					    }

                try {
                	// XML.toJSONObject turns the root element into the key "ArrayOfString" and its
                	// child element into "string". That value is converted to text and handed to
                	// ListAnswer.rows.
                	JSONObject arrayOfString = jObj.getJSONObject("ArrayOfString");
                    String jsonStr = arrayOfString.get("string").toString();
                    Log.e("Album", "" + arrayOfString);
                    
                    int i;
                    String subjectFields[];
                    String subjectRows[] = ListAnswer.rows(jsonStr);

                    if (subjectRows != null && subjectRows.length > 0) {
                        for (i = 0; i < subjectRows.length; i++) {
                            // each entry is "id<-#->name..."
                            subjectFields = subjectRows[i].split("<-#->");

                            // Index 0 is the id and index 1 the name. For example,
                            // "7<-#->Maths<-#->" splits to ["7", "Maths"], because String.split
                            // drops trailing empty strings.
                            subjectId = subjectFields[0];
                            subjectName = subjectFields[1];
                            hasSubjects = true;

                            Log.d("XML", "imgData: " + subjectFields.toString());

                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("sub_id", subjectId);
                            hashMap.put("sub_name", subjectName);
                            // The whole unsplit row is kept so ChapterActivity can read any
                            // further fields from it.
                            hashMap.put("data", subjectRows[i]);
                            subjects.add(hashMap);

                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {

                // Offline path: reads cached subjects that match the same five selection values.
                // String.valueOf turns a null field into the text "null", so such a field matches
                // only rows that store that text.
                database = dbHelper.getReadableDatabase();
                String selectSubjects = "select * from Syllabus_Subjects_Master where Sub_SchoolID = ? and Sub_SessionId = ? and Sub_Stream = ? and Sub_Medium = ? and Sub_Standard = ?";
                Cursor c = database.rawQuery(selectSubjects, new String[] {
                        String.valueOf(schoolId), String.valueOf(sessionId),
                        String.valueOf(stream), String.valueOf(medium),
                        String.valueOf(standardId) });
                if (c.moveToFirst()) {
                    do {

                        // Columns are read by position, so the table's first two columns must be
                        // the id and the name.
                        subjectId = c.getString(0);
                        subjectName = c.getString(1);
                        // Rebuilds the same "id<-#->name<-#->" shape as an online row, so
                        // ChapterActivity receives one format either way. For example, id 7 and
                        // name Maths give "7<-#->Maths<-#->".
                        subjectData = c.getString(0) + "<-#->" + c.getString(1) + "<-#->";
                        hasSubjects = true;

                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("sub_id", subjectId);
                        hashMap.put("sub_name", subjectName);
                        hashMap.put("data", subjectData);
                        subjects.add(hashMap);

                    } while (c.moveToNext());
                }
                c.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed whether or not any subjects were found.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (hasSubjects) {
                if (subjects != null) {
                    subjectGrid.setAdapter(new SubjectAdapter(subjects));
                }
            }
        }
    }
    
    /**
     * Shows one button per subject map, labelled with "sub_name". The constructor also configures
     * the activity's shared ImageLoader with the library's default settings.
     */
    public class SubjectAdapter extends BaseAdapter {
        ArrayList<HashMap<String, String>> items;

        public SubjectAdapter(ArrayList<HashMap<String,String>> items) {
            this.items = items;
            imageLoader.init(ImageLoaderConfiguration.createDefault(SubjectActivity.this));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position serves as one.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Inflates a new row only when the grid offers no recycled view to reuse.
            if (view == null)
                view = getLayoutInflater().inflate(R.layout.row_list_subject, parent, false);

            Button button = (Button)view.findViewById(R.id.btn_subject);
            button.setText(items.get(position).get("sub_name"));
            button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SubjectActivity.this, ChapterActivity.class);
	                // Reads from the activity's subjects list, which is the same list this adapter
	                // was built with. The tapped subject's raw row is passed under the "data"
	                // extra.
	                intent.putExtra("data", subjects.get(position).get("data"));
		            startActivity(intent);
			}
			});      
            return view;
        }
    }

}
