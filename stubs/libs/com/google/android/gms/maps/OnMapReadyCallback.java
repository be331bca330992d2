package com.google.android.gms.maps;

// Plain stand-in for the Google Maps OnMapReadyCallback that MapFragment.getMapAsync(callback)
// calls with the map.

public interface OnMapReadyCallback {

	void onMapReady(GoogleMap map);
}
