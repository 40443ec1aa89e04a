/*
 * Static facade over one shared GameHelper, plus a Google +1 button overlaid on the loader's
 * FrameLayout. Most methods forward directly to mHelper, so it must be assigned before any of them
 * except enableDebugLog is called. The +1 button is rebuilt on every ShowPlusOneButton or
 * PlusOneButtonCallback call. The last requested visibility and position are kept in static
 * fields. Once a non-cancelled +1 result is stored in shared preferences, the button stays hidden.
 */
package com.garbevel.gps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.ideaworks3d.marmalade.LoaderActivity;

public class ServicesBase {

	public ServicesBase() {
	}

	public static GameHelper mHelper;

	public static GamesClient getGamesClient() {
		return mHelper.getGamesClient();
	}

	public static AppStateClient getAppStateClient() {
		return mHelper.getAppStateClient();
	}

	public static PlusClient getPlusClient() {
		return mHelper.getPlusClient();
	}

	public static boolean isSignedIn() {
		return mHelper.isSignedIn();
	}

	public static void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	public static void signOut() {
		mHelper.signOut();
	}

	/**
	 * Overwrites the helper's single listener field, so only the most recently set listener is
	 * kept.
	 */
	public static void setupSignListener(GameHelper.GameHelperListener UserListener) {
		mHelper.mListener = UserListener;
	}

	public static void showAlert(String title, String message) {
		mHelper.showAlert(title, message);
	}

	public static void showAlert(String message) {
		mHelper.showAlert(message);
	}

	/**
	 * The only forwarder that allows a null mHelper; the call is skipped in that case.
	 */
	public static void enableDebugLog(boolean enabled, String tag) {
		if (mHelper != null) {
			mHelper.enableDebugLog(enabled, tag);
		}
	}

	public static String getInvitationId() {
		return mHelper.getInvitationId();
	}

	public static void reconnectClients(int whatClients) {
		mHelper.reconnectClients(whatClients);
	}

	public static String getScopes() {
		return mHelper.getScopes();
	}

	public static String[] getScopesArray() {
		return mHelper.getScopesArray();
	}

	public static boolean hasSignInError() {
		return mHelper.hasSignInError();
	}

	public static GameHelper.SignInFailureReason getSignInError() {
		return mHelper.getSignInError();
	}

	static protected PlusOneButton mPlusOneButton = null;

	/**
	 * Logs the sign-in outcome and does nothing else.
	 */
	public static GameHelper.GameHelperListener mSignListener = new GameHelper.GameHelperListener() {

		@Override
		public void onSignInFailed() {
			Log.i("GooglePlayServices", "SignIn is Failed");
		}

		@Override
		public void onSignInSucceeded() {
			Log.i("GooglePlayServices", "SignIn is Succeeded");
		}
	};

	public static String mPlusOneButtonURL = "";
	private static boolean mPlusOneButtonVisible = false;
	private static int mPlusOneButtonX = 0;
	private static int mPlusOneButtonY = 0;
	/**
	 * Used both for initialize and for startActivityForResult on click, so results from either
	 * path arrive under one request code.
	 */
	public static final int PLUS_ONE_REQUEST_CODE = 0xC206;

	public static void PlusOneButtonCallback(int result) {

		Log.i("GooglePlayServices", "PlusOneButtonCallback + " + result);
		// commit writes synchronously, so the InitPlusOneButton call below already reads the new
		// value back from the same preferences file.
		SharedPreferences.Editor editor = LoaderAPI.getActivity()
				.getSharedPreferences("PlayServicesPrefs",
						Context.MODE_PRIVATE).edit();
		editor.putInt("PlusOneResult", result);
		editor.commit();

		// For example, RESULT_OK (-1) hides the button, while RESULT_CANCELED (0) leaves the
		// requested visibility as it was.
		if (result != Activity.RESULT_CANCELED) {
			mPlusOneButtonVisible = false;
			Log.i("GooglePlayServices", "PlusOneButton is turn off.");
		}

		InitPlusOneButton();
	}

	protected static void AddPlusOneButton(final PlusClient plusClient) {
		Log.i("GooglePlayServices", "AddPlusOneButton {");
		final LoaderActivity activity =  LoaderAPI.getActivity();
		// create button . . .
		final FrameLayout frameLayout = LoaderAPI.getFrameLayout();

		// The previous button is removed first so that repeated rebuilds do not stack several
		// buttons in the layout.
		if (mPlusOneButton != null)
			frameLayout.removeView(mPlusOneButton);

		if (plusClient != null) {
			mPlusOneButton = new PlusOneButton(activity);
			mPlusOneButton
					.setOnPlusOneClickListener(new PlusOneButton.OnPlusOneClickListener() {

						@Override
						public void onPlusOneClick(Intent intent) {

							Log.w("GooglePlayServices", "Plus one clicked");

							// While the client is disconnected, a click only starts connecting and
							// the +1 intent is not launched, so the user must click again after
							// connecting.
							if (!plusClient.isConnected()) {
								plusClient.connect();
							} else {
								LoaderAPI.getActivity().startActivityForResult(intent,
										PLUS_ONE_REQUEST_CODE);
							}

						}
					});

			// Full width and content height; InitPlusOneButton later positions the button through
			// the margins of these params.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			frameLayout.addView(mPlusOneButton, params);
			frameLayout.invalidate();
		}
		Log.i("GooglePlayServices", "} AddPlusOneButton");
	}

	protected static void InitPlusOneButton() {
		SharedPreferences prefs = LoaderAPI.getActivity().getSharedPreferences(
				"PlayServicesPrefs", Context.MODE_PRIVATE);
		// A missing entry defaults to RESULT_CANCELED and so means unused. Once used, the button
		// stays hidden even if ShowPlusOneButton passed true.
		if (prefs.getInt("PlusOneResult", Activity.RESULT_CANCELED) != Activity.RESULT_CANCELED) {
			mPlusOneButtonVisible = false;
			Log.i("GooglePlayServices", "PlusOneButton already used.");
		}

		// The button is recreated and reinitialized on every call, using the current URL in
		// mPlusOneButtonURL.
		final PlusClient plusClient = mHelper.getPlusClient();
		AddPlusOneButton(plusClient);

		if (mPlusOneButton != null) {
			mPlusOneButton.initialize(plusClient, mPlusOneButtonURL,
					PLUS_ONE_REQUEST_CODE);
			// INVISIBLE keeps the button's layout space, unlike GONE.
			mPlusOneButton.setVisibility(mPlusOneButtonVisible ? View.VISIBLE
					: View.INVISIBLE);

			// The cast holds because AddPlusOneButton attached the button with
			// FrameLayout.LayoutParams; for example, x=10 and y=20 give leftMargin 10 and
			// topMargin 20 in pixels.
			FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mPlusOneButton
					.getLayoutParams();
			param.leftMargin = mPlusOneButtonX;
			param.topMargin = mPlusOneButtonY;
			mPlusOneButton.setLayoutParams(param);

		}
	}

	/**
	 * The stored visibility is only a request; InitPlusOneButton forces it off when the
	 * preferences record an earlier +1 result.
	 */
	public static void ShowPlusOneButton(boolean visible, int x, int y) {
		mPlusOneButtonVisible = visible;
		mPlusOneButtonX = x;
		mPlusOneButtonY = y;
		InitPlusOneButton();
	}
}
