package com.google.android.gms.maps;

// Plain stand-in for the renamed map (com.google.android.gms.maps.c): no map is
// drawn; moving the camera and adding a marker write where the map points into
// MapFragment's TextView, a(int) keeps the map type.

import android.widget.TextView;

public class c {

	TextView view;
	int type;

	c(TextView view) {
		this.view = view;
	}

	public void a(a update) {
		view.setText(update.target.toString());
	}

	public void a(com.google.android.gms.maps.model.i marker) {
		view.setText(marker.toString());
	}

	public void a(int type) {
		this.type = type;
	}
}
