package com.google.android.gms.maps.model;

// Plain stand-in for the Google Maps MarkerOptions: position(latLng) the position, title(title)
// the title; toString gives both for the stand-in map's text.

public class MarkerOptions {

	LatLng position;
	String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	@Override
	public String toString() {
		return title + "\n" + position;
	}
}
