package com.google.android.gms.maps;

// Plain stand-in for the renamed camera update (com.google.android.gms.maps.a) that
// b.a(latLng) makes: the position the camera moves to.

import com.google.android.gms.maps.model.LatLng;

public class a {

	LatLng target;

	a(LatLng target) {
		this.target = target;
	}
}
