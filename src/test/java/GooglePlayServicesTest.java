/*
 * These Robolectric tests drive the Game wrapper against the stub clients. Each sign-in is
 * answered through the resolution screen that the activity starts. After that, the tests check
 * recorded achievements and scores, the screens opened, the +1 button, and the helper's extras.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.garbevel.gps.GameHelper;
import com.garbevel.gps.ServicesActivity;
import com.garbevel.gps.ServicesBase;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.ideaworks3d.marmalade.LoaderAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayServicesTest {
	/**
	 * Game records every sign-in callback as "true;" or "false;", so the order of outcomes can be
	 * compared as one string.
	 */
	static class Game extends GooglePlayServices {
		String signs = "";

		@Override
		public void GooglePlayServicesSign_Callback(boolean sign) {
			signs += sign + ";";
		}
	}

	/**
	 * JUnit builds a new test instance for each test, so each test gets a fresh activity and a
	 * fresh ServicesBase.mHelper.
	 */
	ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class).setup().get();
	final Game game = new Game();

	IntentForResult opened() {
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/**
	 * Feeds the result back through the activity, which forwards it to
	 * GameHelper.onActivityResult. It throws if no screen was started.
	 */
	IntentForResult answer(int resultCode) {
		IntentForResult screen = opened();
		shadowOf(activity).receiveResult(screen.intent, resultCode, null);
		return screen;
	}

	/**
	 * The first connect fails because no account has been chosen, so this user-started sign-in
	 * opens the resolution screen that answer replies to.
	 */
	void signIn(int resultCode) {
		game.GooglePlayServicesSignIn();
		answer(resultCode);
	}

	@Test
	public void signIn() {
		assertFalse(ServicesBase.hasSignInError());
		signIn(Activity.RESULT_OK);
		assertTrue(game.isSignedIn());
		game.GooglePlayServicesSignOut();
		assertFalse(game.isSignedIn());

		signIn(Activity.RESULT_CANCELED);
		// One success and then one failure are expected, which means the sign-out itself sends no
		// callback.
		assertEquals("true;false;", game.signs);
		assertFalse(game.isSignedIn());
		assertEquals(Activity.RESULT_CANCELED, ServicesBase.getSignInError().mActivityResultCode);
	}

	@Test
	public void achievementsAndLeaderboards() {
		game.unlockAchievement("dropped");
		game.setHighScore("board", 9);
		game.showAchievements();
		game.showLeaderboards(null);
		// Calls made before sign-in are expected to open no screen.
		assertNull(opened());

		signIn(Activity.RESULT_OK);
		GamesClient games = ServicesBase.getGamesClient();
		game.unlockAchievement("first");
		game.setHighScore("board", 5);
		// The lower score 3 leaves 5 in place because GamesClient keeps the higher score.
		game.setHighScore("board", 3);
		assertEquals("[first]", games.mUnlockedAchievements.toString());
		assertEquals("{board=5}", games.mBestScores.toString());

		game.showAchievements();
		assertEquals(game.RC_UNUSED, opened().requestCode);
		game.showLeaderboards("board");
		assertEquals("board", opened().intent.getStringExtra("leaderboardId"));
		game.showLeaderboards(null);
		// A null board id is expected to open the all-leaderboards screen, which has no extras.
		assertNull(opened().intent.getExtras());
	}

	View plusOneButton(boolean visible) {
		game.showPlusOneButton(visible, 10, 20, "http://example.com/game");
		return LoaderAPI.getFrameLayout().getChildAt(0);
	}

	@Test
	public void plusOneButton() {
		signIn(Activity.RESULT_OK);
		assertEquals(View.INVISIBLE, plusOneButton(false).getVisibility());
		View button = plusOneButton(true);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(20, ((FrameLayout.LayoutParams) button.getLayoutParams()).topMargin);

		// A cancelled +1 leaves the button visible.
		button.performClick();
		IntentForResult screen = answer(Activity.RESULT_CANCELED);
		assertEquals(ServicesBase.PLUS_ONE_REQUEST_CODE, screen.requestCode);
		assertEquals("http://example.com/game", screen.intent.getDataString());
		button = LoaderAPI.getFrameLayout().getChildAt(0);
		assertEquals(View.VISIBLE, button.getVisibility());

		button.performClick();
		answer(Activity.RESULT_OK);
		assertEquals(View.INVISIBLE, plusOneButton(true).getVisibility());
		// After +1 is answered OK, the button is expected to stay hidden, even under a newly built
		// activity.
		activity = Robolectric.buildActivity(ServicesActivity.class).setup().get();
		assertEquals(View.INVISIBLE, plusOneButton(true).getVisibility());
	}

	@Test
	public void otherServicesCalls() {
		// The invitation travels in the launch intent. The client passes those extras to
		// onConnected as the hint.
		Invitation invitation = new Invitation() {
			public String getInvitationId() { return "invitation-1"; }
			public int describeContents() { return 0; }
			public void writeToParcel(Parcel parcel, int flags) {}
		};
		activity = Robolectric.buildActivity(ServicesActivity.class,
				new Intent().putExtra(GamesClient.EXTRA_INVITATION, invitation)).setup().get();
		ServicesBase.enableDebugLog(true, "GameHelperTest");
		signIn(Activity.RESULT_OK);
		assertEquals("invitation-1", ServicesBase.getInvitationId());
		int lines = ShadowLog.getLogsForTag("GameHelperTest").size();

		ServicesBase.enableDebugLog(false, "GameHelperTest");
		ServicesBase.reconnectClients(GameHelper.CLIENT_GAMES);
		// The reconnect reports a second success, and with logging switched off it must add no log
		// lines.
		assertEquals("true;true;", game.signs);
		assertEquals(lines, ShadowLog.getLogsForTag("GameHelperTest").size());
		assertTrue(lines > 0);

		ServicesBase.showAlert("Message");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Splitting the joined scopes on spaces must give back the array.
		assertArrayEquals(ServicesBase.getScopesArray(), ServicesBase.getScopes().split(" "));
	}
}
