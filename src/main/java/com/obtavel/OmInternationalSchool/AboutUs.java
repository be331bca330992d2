/*
 * Shows the school's contact details and a map marker. onCreate binds six text views and, only
 * when ConnectionChecker reports a connection, requests the map asynchronously and starts
 * ContactInfoLoader; otherwise it shows a toast. The loader posts a form to the contact-info
 * service on a worker thread, converts the XML reply to JSON, splits its single string on "<-#->"
 * and keeps pieces 1 to 6 in contactInfo. onPostExecute then writes those pieces into the views in
 * order. The website and email views open a browser or a mail chooser using whatever text they
 * currently show.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import java.io.IOException;
import java.util.ArrayList;

public class AboutUs extends Activity implements OnMapReadyCallback {

	/**
	 * Shared by download, which runs on the loader's background thread.
	 */
	OkHttpClient httpClient = new OkHttpClient();
	private TextView schoolNameView, addressView, phoneView, mobileView, emailView, websiteView;
	private ProgressDialog pd;
    private ConnectionChecker connectionChecker;

	private static String contactInfoUrl = "http://webservices1.example/service.asmx/FetchContactInfo";
	/**
	 * Written in doInBackground and read in onPostExecute; when full it holds name, address,
	 * phone, mobile, email and website in that order.
	 */
	private ArrayList<String> contactInfo;


	/**
	 * Runs once the map requested through getMapAsync is ready: it centres the camera on fixed
	 * coordinates, adds a titled marker there and switches to terrain tiles.
	 */
	@Override
	public void onMapReady(GoogleMap map) {
		LatLng latLng = new LatLng(22.967126,72.646619);
		map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
		map.addMarker(new MarkerOptions().position(latLng).title("Sample Academy"));
		map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_map);

		schoolNameView = (TextView)findViewById(R.id.contact_school_name);
		addressView = (TextView)findViewById(R.id.contact_school_address);
		phoneView = (TextView)findViewById(R.id.contact_school_phone);
        emailView = (TextView)findViewById(R.id.contact_school_email);
		websiteView = (TextView)findViewById(R.id.contact_school_website);
        mobileView = (TextView)findViewById(R.id.tv_mobile);

        connectionChecker = new ConnectionChecker(this);
        // Without a connection neither the map nor the loader starts, so the views keep their
        // layout text.
        if(connectionChecker.isConnected()){

            MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

            new ContactInfoLoader().execute();

        }else {

            Toast.makeText(this,"Please, Check your internet connection.",Toast.LENGTH_SHORT).show();

        }

        websiteView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("http://"+websiteView.getText().toString());
				Intent it  = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});
        emailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ emailView.getText().toString()});
                // This second setType replaces the first, so the chooser filters apps by this
                // type.
                emailIntent.setType("vnd.android.cursor.item/email");
                startActivity(Intent.createChooser(emailIntent, "Send mail using..."));
            }
        });
	}

    /**
     * onPreExecute shows a non-cancelable dialog on the UI thread, doInBackground fetches and
     * parses off it, and onPostExecute dismisses the dialog and fills the views.
     */
    private class ContactInfoLoader extends AsyncTask<Void, Void, Void> {

    	@Override
    	protected Void doInBackground(Void... contactInfDummies) {

    		//Download & parse XML data
    		JSONObject pageXml = new JSONObject();
    		try {
    			pageXml = XML.toJSONObject(download(contactInfoUrl));
    			Log.e("XML",pageXml.toString());
    			
    		} catch (IOException e) {
    			
    			e.printStackTrace();
    			
    		} catch (JSONException e) {
    			
    			e.printStackTrace();
    			
    		}
    		
            contactInfo = new ArrayList<String>();
    		JSONObject res;
    		try {
    			// XML.toJSONObject turns the root element into the key "ArrayOfString" and its
    			// child element's text into "string".
    			res = pageXml.getJSONObject("ArrayOfString");
                String str = res.get("string").toString();
                Log.e("AboutUS",""+res);
                // Limit -1 keeps trailing empty pieces, so "a<-#->b<-#->" yields three elements
                // and blank last fields still hold their slots.
                String[] inf = str.split("<-#->", -1);

                // At least seven pieces are required; piece 0 is not copied. A reply with six
                // pieces adds nothing, and the list stays empty.
                if(inf != null && inf.length > 6){

                    contactInfo.add(inf[1]);
                    contactInfo.add(inf[2]);
                    contactInfo.add(inf[3]);
                    contactInfo.add(inf[4]);
                    contactInfo.add(inf[5]);
                    contactInfo.add(inf[6]);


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
    		// An empty list, from a short or failed reply, leaves the views unchanged.
    		if (contactInfo != null && contactInfo.size() >0 ) {
    			try {
    				schoolNameView.setText(contactInfo.get(0));
    				addressView.setText(contactInfo.get(1));
    				phoneView.setText(contactInfo.get(2));
                    mobileView.setText(contactInfo.get(3));
    				emailView.setText(contactInfo.get(4));
					websiteView.setText(contactInfo.get(5));

 
				} catch (Exception e) {
					Log.e("AboutUs","Exceptio=="+e);
				}
    		}
    	}

    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		pd = new ProgressDialog(AboutUs.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
    		pd.setMessage("Please wait...");
    		pd.setCancelable(false);
    		pd.show();
    	}

    }
    
    /**
     * Blocking POST that returns the response body as text and lets IOException reach the caller;
     * it is only called from doInBackground, off the UI thread.
     */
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

}
