package com.google.android.gms.maps;

// Plain stand-in for the Google Maps CameraUpdate that CameraUpdateFactory.newLatLng(latLng)
// makes: the position the camera moves to.

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

	LatLng target;

	CameraUpdate(LatLng target) {
		this.target = target;
	}
}
