package com.google.android.gms.maps;

// Plain stand-in for the Google Maps MapFragment, which needs Google Play services on the
// device and can't run here: it draws no map. Its view is a TextView that shows plainly where
// the map points (the camera's position, then the marker's title and position).
// getMapAsync(callback) hands the GoogleMap to the callback on the main thread.

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {

	GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		view.setGravity(Gravity.CENTER);
		map = new GoogleMap(view);
		return view;
	}

	public void getMapAsync(final OnMapReadyCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onMapReady(map);
			}
		});
	}
}
