package com.google.android.gms.maps;

// Plain stand-in for the Google Maps MapFragment (renamed API), which can't be had
// here: it draws no map. Its view is a TextView that shows plainly where the map
// points (the camera's position, then the marker's title and position).
// a(callback) hands the map (c) to the callback on the main thread.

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

	c map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		view.setGravity(Gravity.CENTER);
		map = new c(view);
		return view;
	}

	public void a(final e callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.a(map);
			}
		});
	}
}
