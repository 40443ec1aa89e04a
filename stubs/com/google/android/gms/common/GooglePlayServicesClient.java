// Stand-in for Google Play services' client: it connects once an account is chosen.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class GooglePlayServicesClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	final Activity mActivity;
	final ConnectionCallbacks mCallbacks;
	final OnConnectionFailedListener mFailedListener;
	boolean mConnected;
	protected static Context sAccountChosenFor;

	protected GooglePlayServicesClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		mActivity = (Activity) context;
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	/**
	 * Calls back before returning, unlike the library, whose connect returns at once and calls
	 * back later.
	 */
	public void connect() {
		mConnected = sAccountChosenFor == mActivity.getApplicationContext();
		if (mConnected)
			mCallbacks.onConnected(mActivity.getIntent().getExtras());
		else
			mFailedListener.onConnectionFailed(new ConnectionResult());
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
