// Stand-in for Google Play services' connection result.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;

	public int getErrorCode() {
		return SIGN_IN_REQUIRED;
	}

	/**
	 * Always true, unlike the library, where true needs a resolution intent.
	 */
	public boolean hasResolution() {
		return true;
	}

	public void startResolutionForResult(Activity activity, int requestCode) {
		GooglePlayServicesClient.sAccountChosenFor = activity.getApplicationContext();
		activity.startActivityForResult(new Intent("com.google.android.gms.SIGN_IN"), requestCode);
	}
}
