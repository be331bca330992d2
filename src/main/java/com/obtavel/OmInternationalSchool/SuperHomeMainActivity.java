/*
 * Acts as a menu screen: each of five buttons opens another activity when tapped. The parent login
 * button picks its target from a login flag stored in the "defaultpref" preferences.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SuperHomeMainActivity extends Activity {
	private Button aboutUsButton, contactButton,parentLoginButton,photoGalleryButton,managementButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_super_home_main);
		
		// The IDs must exist in activity_super_home_main. Otherwise findViewById returns null and
		// the listener setup below fails.
		aboutUsButton = (Button) findViewById(R.id.btn_aboutus);
		contactButton = (Button) findViewById(R.id.btn_contact);
		parentLoginButton = (Button) findViewById(R.id.btn_parentLogin);
		photoGalleryButton = (Button) findViewById(R.id.btn_photogallery);
		managementButton = (Button) findViewById(R.id.btn_management);
	    photoGalleryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(SuperHomeMainActivity.this,AlbumActivity.class);
				 startActivity(intent);
			}
		});
		
	    aboutUsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(SuperHomeMainActivity.this,AboutUsActivity.class);
				 startActivity(intent);
			}
		});
	    
	    managementButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(SuperHomeMainActivity.this,MyAndroidAppActivity.class);
				 startActivity(intent);
			}
		});
	    
	    
	    contactButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // The contact button opens AboutUs, which is a different class from the
				 // AboutUsActivity opened by the about-us button.
				 Intent intent = new Intent(SuperHomeMainActivity.this,AboutUs.class);
				 startActivity(intent);
			}
		});
	    
	    
	    parentLoginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Preferences are read again on every tap, so a login or logout saved elsewhere
				// takes effect on the next press.
				SharedPreferences preferences = getSharedPreferences("defaultpref",
		                Activity.MODE_PRIVATE);
				 // An absent flag counts as logged out and leads to LoginActivity. A stored true
				 // skips straight to HomeMain.
				 boolean isLoggedIn=preferences.getBoolean("IsLoggedIn", false);
		         
				 if(isLoggedIn){
					 Intent intent = new Intent(SuperHomeMainActivity.this,HomeMain.class);
					 startActivity(intent); 
				 }
				 else{
				 Intent intent = new Intent(SuperHomeMainActivity.this,LoginActivity.class);
				 startActivity(intent);
				 }
			}
		});
	
	}
}
