package com.google.android.gms.maps.model;

// Plain stand-in for the renamed marker options (com.google.android.gms.maps.model.i):
// a(latLng) the position, a(title) the title; toString gives both for the stand-in
// map's text.

public class i {

	LatLng position;
	String title;

	public i a(LatLng position) {
		this.position = position;
		return this;
	}

	public i a(String title) {
		this.title = title;
		return this;
	}

	@Override
	public String toString() {
		return title + "\n" + position;
	}
}
