/*
 * Bridges native game code to Google Play games services through the static ServicesBase helper.
 * Sign-in installs mUserSignListener and starts an interactive sign-in, and the outcome returns
 * through the native GooglePlayServicesSign_Callback. Achievement, score and leaderboard calls act
 * only while isSignedIn is true and otherwise do nothing. The screen-showing calls also need a
 * current activity from LoaderAPI.
 */
import android.app.Activity;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderAPI;
import com.garbevel.gps.GameHelper;
import com.garbevel.gps.ServicesBase;

class GooglePlayServices {

    /**
     * Request code passed to startActivityForResult for both the achievements screen and the
     * leaderboard screens.
     */
    final int RC_UNUSED = 5001;

    /**
     * The listener is installed before sign-in starts, so the outcome reaches the native callback
     * rather than a previously set listener.
     */
    public void GooglePlayServicesSignIn() {
        ServicesBase.setupSignListener(mUserSignListener);
        ServicesBase.beginUserInitiatedSignIn();
    }

    public void GooglePlayServicesSignOut() {
        ServicesBase.signOut();
    }

    /**
     * Implemented in native code; it receives true when sign-in succeeds and false when it fails.
     */
    public native void GooglePlayServicesSign_Callback(boolean sign);

    public GameHelper.GameHelperListener mUserSignListener = new GameHelper.GameHelperListener() {
        @Override
        public void onSignInFailed() {
            Log.i("GooglePlayServices", "User SignIn is Failed");
            GooglePlayServicesSign_Callback(false);
        }

        @Override
        public void onSignInSucceeded() {
            Log.i("GooglePlayServices", "User SignIn is Succeeded");
            GooglePlayServicesSign_Callback(true);
        }

    };

    public boolean isSignedIn() {
        return ServicesBase.isSignedIn();
    }

    public void unlockAchievement(String achievement_id) {
        if (isSignedIn()) {
            ServicesBase.getGamesClient().unlockAchievement(achievement_id);
        }
    }

    public void showAchievements() {
        Activity activity = LoaderAPI.getActivity();
        if (activity == null) {
            return;
        }

        if (isSignedIn()) {
            activity.startActivityForResult(
                    ServicesBase.getGamesClient().getAchievementsIntent(),
                    RC_UNUSED);
        }
    }

    /**
     * As with unlockAchievement, a score submitted while signed out is discarded, not queued.
     */
    public void setHighScore(String leaderboard_id, long score) {
        if (isSignedIn()) {
            ServicesBase.getGamesClient().submitScore(leaderboard_id, score);
        }
    }

    public void showLeaderboards(String leaderboard_id) {
        Activity activity = LoaderAPI.getActivity();
        if (activity == null) {
            return;
        }

        if (isSignedIn()) {
            // A null id opens the list of all leaderboards; any other value opens just that one
            // leaderboard.
            if (leaderboard_id != null) {
                activity.startActivityForResult(ServicesBase.getGamesClient()
                        .getLeaderboardIntent(leaderboard_id), RC_UNUSED);
            } else {
                activity.startActivityForResult(ServicesBase.getGamesClient()
                        .getAllLeaderboardsIntent(), RC_UNUSED);
            }
        }
    }

    public void showPlusOneButton(boolean visible, int x, int y,
            String plusOneButtonURL) {
        Log.i("GooglePlayServices", "ShowPlusOneButton called");
        // The URL must be stored first, because ShowPlusOneButton rebuilds the button and reads
        // mPlusOneButtonURL during that rebuild.
        ServicesBase.mPlusOneButtonURL = plusOneButtonURL;
        ServicesBase.ShowPlusOneButton(visible, x, y);
    }

}
