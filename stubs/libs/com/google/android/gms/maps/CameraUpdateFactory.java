package com.google.android.gms.maps;

// Plain stand-in for the Google Maps CameraUpdateFactory: newLatLng(latLng) the update that
// moves the camera there.

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {

	public static CameraUpdate newLatLng(LatLng latLng) {
		return new CameraUpdate(latLng);
	}
}
