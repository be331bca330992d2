/*
 * Asks the system ConnectivityManager for the active network and answers whether it is connected;
 * isOnline gives the same answer.
 */
package com.obtavel.OmInternationalSchool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {

	private Context context;

	public ConnectionChecker(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// With no active network the info is null, which counts as offline instead of throwing.
		return info != null && info.isConnected();
	}

	public boolean isOnline() {
		return isConnected();
	}
}
