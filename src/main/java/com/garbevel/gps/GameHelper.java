/*
 * Requested and connected clients are kept as bit sets, and the lowest pending client is connected
 * one at a time. setup creates the clients. onStart, beginUserInitiatedSignIn and reconnectClients
 * all go through connectNextClient, and each onConnected adds its bit and calls it again until
 * nothing is pending. A failure during a user-started sign-in opens the resolution screen and
 * holds the chain in mExpectingResolution until onActivityResult resumes or ends it. setup must
 * run before the other methods, since they use the clients it creates.
 */
package com.garbevel.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.plus.PlusClient;

import java.util.ArrayList;

/** Signs the user in to the chosen clients, one after another, and tells the listener. */
public class GameHelper implements GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	/**
	 * Filled only when the resolution screen ends without RESULT_OK. It holds the error code of
	 * the failure that opened the screen and the screen's own result code.
	 */
	public static class SignInFailureReason {
		public final int mServiceErrorCode, mActivityResultCode;

		SignInFailureReason(int serviceErrorCode, int activityResultCode) {
			mServiceErrorCode = serviceErrorCode;
			mActivityResultCode = activityResultCode;
		}
	}

	/**
	 * Each is a single bit, so a set of clients is their OR (CLIENT_ALL is 1|2|4), and disconnect
	 * reaches every client by shifting from 1 to 4.
	 */
	public static final int CLIENT_GAMES = 1, CLIENT_PLUS = 2, CLIENT_APPSTATE = 4, CLIENT_ALL = 7;
	/**
	 * onActivityResult acts only on this code, so the hosting activity must forward its results.
	 */
	static final int RC_RESOLVE = 9001;

	public GameHelperListener mListener;
	Activity mActivity;
	GamesClient mGamesClient;
	PlusClient mPlusClient;
	AppStateClient mAppStateClient;
	ArrayList<String> mScopes = new ArrayList<>();
	/**
	 * These use the CLIENT_ bit layout. mClientCurrentlyConnecting holds the one client whose
	 * callback is awaited, or 0 when nothing is pending.
	 */
	int mRequestedClients, mConnectedClients, mClientCurrentlyConnecting;
	/**
	 * Resolution screens open only while mUserInitiatedSignIn is set. mExpectingResolution stops
	 * onStart from restarting the chain while a screen is showing.
	 */
	boolean mSignedIn, mUserInitiatedSignIn, mExpectingResolution, mDebugLog;
	ConnectionResult mConnectionResult;
	SignInFailureReason mSignInFailureReason;
	String mInvitationId, mDebugTag;

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener, int clientsToUse) {
		mListener = listener;
		mRequestedClients = clientsToUse;
		if ((clientsToUse & CLIENT_GAMES) != 0) {
			mScopes.add("https://www.googleapis.com/auth/games");
			mGamesClient = new GamesClient(mActivity, this, this);
		}
		if ((clientsToUse & CLIENT_PLUS) != 0) {
			mScopes.add("https://www.googleapis.com/auth/plus.login");
			mPlusClient = new PlusClient(mActivity, this, this);
		}
		if ((clientsToUse & CLIENT_APPSTATE) != 0) {
			mScopes.add("https://www.googleapis.com/auth/appstate");
			mAppStateClient = new AppStateClient(mActivity, this, this);
		}
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	public PlusClient getPlusClient() {
		return mPlusClient;
	}

	public AppStateClient getAppStateClient() {
		return mAppStateClient;
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public String getInvitationId() {
		return mInvitationId;
	}

	public boolean hasSignInError() {
		return mSignInFailureReason != null;
	}

	public SignInFailureReason getSignInError() {
		return mSignInFailureReason;
	}

	public String getScopes() {
		return TextUtils.join(" ", mScopes);
	}

	public String[] getScopesArray() {
		return mScopes.toArray(new String[0]);
	}

	public void enableDebugLog(boolean enabled, String tag) {
		mDebugLog = enabled;
		mDebugTag = tag;
	}

	void debugLog(String message) {
		if (mDebugLog)
			Log.d(mDebugTag, message);
	}

	public void onStart(Activity activity) {
		mActivity = activity;
		if (!mExpectingResolution)
			connectNextClient();
	}

	public void onStop() {
		disconnect(CLIENT_ALL);
	}

	public void beginUserInitiatedSignIn() {
		mUserInitiatedSignIn = true;
		mSignInFailureReason = null;
		connectNextClient();
	}

	/**
	 * Accounts are cleared before disconnect, because afterwards isConnected is false and both
	 * calls would be skipped.
	 */
	public void signOut() {
		if (mPlusClient != null && mPlusClient.isConnected())
			mPlusClient.clearDefaultAccount();
		if (mGamesClient != null && mGamesClient.isConnected())
			mGamesClient.signOut();
		disconnect(CLIENT_ALL);
	}

	/**
	 * With all three clients connected, reconnectClients(CLIENT_GAMES) drops the bits from 7 to 6,
	 * reconnects only the games client and then reports success again.
	 */
	public void reconnectClients(int whatClients) {
		disconnect(whatClients);
		connectNextClient();
	}

	void disconnect(int whatClients) {
		// Requested flags are masked in because clients that were never requested are null.
		for (int client = CLIENT_GAMES; client <= CLIENT_APPSTATE; client <<= 1) {
			if ((whatClients & mRequestedClients & client) != 0)
				getClient(client).disconnect();
		}
		mConnectedClients &= ~whatClients;
		mSignedIn = false;
	}

	GooglePlayServicesClient getClient(int client) {
		return client == CLIENT_GAMES ? mGamesClient : client == CLIENT_PLUS ? mPlusClient : mAppStateClient;
	}

	void connectNextClient() {
		// With 7 requested and 1 connected, pending is 6 and lowestOneBit picks 2, the Plus
		// client. When pending is 0, lowestOneBit gives 0 and the chain ends with success.
		int pendingClients = mRequestedClients & ~mConnectedClients;
		mClientCurrentlyConnecting = Integer.lowestOneBit(pendingClients);
		if (pendingClients == 0) {
			mSignedIn = true;
			notifyListener(true);
		} else {
			debugLog("Connecting client " + mClientCurrentlyConnecting);
			getClient(mClientCurrentlyConnecting).connect();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// The invitation id may come from any client's hint, and it is kept until a later hint
		// carries another one.
		if (connectionHint != null) {
			Invitation invitation = connectionHint.getParcelable(GamesClient.EXTRA_INVITATION);
			if (invitation != null)
				mInvitationId = invitation.getInvitationId();
		}
		// Only one connect is outstanding at a time, so this callback belongs to
		// mClientCurrentlyConnecting.
		mConnectedClients |= mClientCurrentlyConnecting;
		connectNextClient();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		mConnectionResult = result;
		// A failure during the automatic sign-in at onStart only tells the listener. The result is
		// kept so its error code can be reported later.
		if (mUserInitiatedSignIn && result.hasResolution()) {
			mExpectingResolution = true;
			result.startResolutionForResult(mActivity, RC_RESOLVE);
		} else {
			notifyListener(false);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with other request codes, or results that arrive while no resolution is pending,
		// are ignored.
		if (requestCode != RC_RESOLVE || !mExpectingResolution)
			return;
		mExpectingResolution = false;
		if (resultCode == Activity.RESULT_OK) {
			// Resumes with the same pending client, and bits already connected stay set.
			connectNextClient();
		} else {
			mSignInFailureReason = new SignInFailureReason(mConnectionResult.getErrorCode(), resultCode);
			disconnect(CLIENT_ALL);
			notifyListener(false);
		}
	}

	void notifyListener(boolean success) {
		debugLog(success ? "Signed in" : "Sign-in failed");
		// This flag is cleared on every outcome, so later failures are reported instead of opening
		// screens. mListener must have been given to setup.
		mUserInitiatedSignIn = false;
		if (success)
			mListener.onSignInSucceeded();
		else
			mListener.onSignInFailed();
	}

	public void showAlert(String title, String message) {
		new AlertDialog.Builder(mActivity).setTitle(title).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}

	public void showAlert(String message) {
		showAlert(null, message);
	}
}
