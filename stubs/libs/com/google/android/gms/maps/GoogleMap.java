package com.google.android.gms.maps;

// Plain stand-in for the Google Maps GoogleMap: no map is drawn; moving the camera and adding
// a marker write where the map points into MapFragment's TextView, setMapType keeps the map
// type (MAP_TYPE_TERRAIN is the value the app asks for).

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

	public static final int MAP_TYPE_TERRAIN = 3;

	TextView view;
	int type;

	GoogleMap(TextView view) {
		this.view = view;
	}

	public void moveCamera(CameraUpdate update) {
		view.setText(update.target.toString());
	}

	public void addMarker(MarkerOptions marker) {
		view.setText(marker.toString());
	}

	public void setMapType(int type) {
		this.type = type;
	}
}
