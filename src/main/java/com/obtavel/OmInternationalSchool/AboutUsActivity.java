/*
 * Loads HTML about the school from a web service and shows it in a WebView. onCreate starts
 * AboutContentLoader, which shows a progress dialog, posts the form from download on a worker
 * thread and converts the XML reply to JSON. It splits the reply string on "<-#->" and stores the
 * second piece in content, setting loaded. onPostExecute dismisses the dialog and loads content
 * only when loaded is true.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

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

public class AboutUsActivity extends Activity {

	Context context = this;

	OkHttpClient httpClient = new OkHttpClient();
	private ProgressDialog pd;
	/**
	 * Set on the worker thread and read in onPostExecute; cleared at the start of each run.
	 */
	private boolean loaded;
	WebView webView;

    private static String aboutUsUrl = "http://webservices1.example/service.asmx/FetchAboutUs";
	private ArrayList<HashMap<String, String>> results;

	/**
	 * HTML handed to the WebView.
	 */
	private String content;

	String pendingText = "";

	String download(String url) throws IOException {

		RequestBody requestBody = new FormEncodingBuilder()
				.add("db", "sample_db")
				.add("dbuname", "sample_db")
				.add("dbpwd", "DB_PASSWORD")
				.build();

		Request request = new Request.Builder()
				.post(requestBody)
				.url(url)
				.build();
		return httpClient.newCall(request).execute().body().string();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);

		webView = (WebView) findViewById(R.id.wvAboutContent);
		new AboutContentLoader().execute();
	}

	private class AboutContentLoader extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {

			// Cleared first so a run whose download or parse fails skips loadData.
			loaded = false;

			// Download & parse XML data
			JSONObject pageXml = new JSONObject();
			try {
				pageXml = XML.toJSONObject(download(aboutUsUrl));
				Log.e("XML", pageXml.toString());

			} catch (IOException e) {

				e.printStackTrace();

			} catch (JSONException e) {

				e.printStackTrace();

			}

			results = new ArrayList<HashMap<String, String>>();
			JSONObject res;
			try {
				// Throws JSONException, which is caught below, when the download or parse failed
				// and pageXml is still empty.
				res = pageXml.getJSONObject("ArrayOfString");
				String data = res.get("string").toString();

				if (data != null && !data.isEmpty()) {

					// Piece 0 is treated as the title and piece 1 as the HTML body; limit -1 keeps
					// trailing empty pieces.
					String aboutFields[] = data.split("<-#->", -1);

					String title = aboutFields[0];
					String description = aboutFields[1];




						loaded = true;
						HashMap<String, String> row = new HashMap<String, String>();
						content = description;

					results.add(row);
				}
			} catch (JSONException e) {

				e.printStackTrace();

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pd.isShowing()) {
				pd.dismiss();
			}
			if (loaded) {

				// A null encoding means the text is not read as base64.
				webView.loadData(content, "text/html", null);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(AboutUsActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			pd.setMessage("Please wait...");
			pd.setCancelable(false);
			pd.show();

			String values[] = pendingText.split("<-#->");

		}

	}

	
}
