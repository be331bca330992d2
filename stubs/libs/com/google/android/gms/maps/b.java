package com.google.android.gms.maps;

// Plain stand-in for the renamed camera update factory (com.google.android.gms.maps.b):
// a(latLng) the update that moves the camera there.

import com.google.android.gms.maps.model.LatLng;

public class b {

	public static a a(LatLng latLng) {
		return new a(latLng);
	}
}
