/*
 * Ties this activity's lifecycle to one GameHelper held in ServicesBase.mHelper. onCreate builds
 * it for every client, onStart and onStop sign in and disconnect, and each activity result reaches
 * the helper before the +1 check.
 */
package com.garbevel.gps;

import android.content.Intent;
import android.os.Bundle;

import com.ideaworks3d.marmalade.LoaderActivity;

/** The activity that the host launches: it owns the shared GameHelper. */
public class ServicesActivity extends LoaderActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new helper is made on every creation, so an activity instance never reuses an older
		// instance's connection state.
		ServicesBase.mHelper = new GameHelper(this);
		ServicesBase.mHelper.setup(ServicesBase.mSignListener, GameHelper.CLIENT_ALL);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ServicesBase.mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ServicesBase.mHelper.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ServicesBase.mHelper.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ServicesBase.PLUS_ONE_REQUEST_CODE)
			ServicesBase.PlusOneButtonCallback(resultCode);
	}
}
