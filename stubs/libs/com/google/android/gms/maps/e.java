package com.google.android.gms.maps;

// Plain stand-in for the renamed map-ready callback (com.google.android.gms.maps.e)
// that MapFragment.a(callback) calls with the map.

public interface e {

	void a(c map);
}
