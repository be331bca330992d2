package com.google.android.gms.maps.model;

// Plain stand-in for the maps LatLng: a latitude and a longitude; toString gives
// them as "latitude, longitude" for the stand-in map's text.

public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return latitude + ", " + longitude;
	}
}
