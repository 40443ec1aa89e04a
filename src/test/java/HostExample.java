/*
 * This walkthrough asserts nothing. It prints each step a host game takes: sign-in answered OK, an
 * achievement and a score, the leaderboard screen, the +1 button and a SponsorPay video. The whole
 * flow can then be read in the test output.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garbevel.gps.ServicesActivity;
import com.garbevel.gps.ServicesBase;
import com.google.android.gms.games.GamesClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() {
		// Makes Android Log output print to stdout next to the printed steps.
		ShadowLog.stream = System.out;
		ShadowActivity screens = shadowOf(Robolectric.buildActivity(ServicesActivity.class).setup().get());
		GooglePlayServices gps = new GooglePlayServices() {
			public void GooglePlayServicesSign_Callback(boolean sign) {
				System.out.println("game <- sign-in " + sign);
			}
		};
		s3eSponsorPay sponsorPay = new s3eSponsorPay() {
			public void native_CoinsCB(double Coins, String id) {
				System.out.println("game <- coins " + Coins + " " + id);
			}
		};
		gps.GooglePlayServicesSignIn();
		Intent signInScreen = screens.getNextStartedActivityForResult().intent;
		System.out.println("opened " + signInScreen + ", answered OK");
		// After OK, GameHelper resumes, and the clients connect because the resolution screen
		// recorded the chosen account.
		screens.receiveResult(signInScreen, Activity.RESULT_OK, null);
		gps.unlockAchievement("first_win");
		gps.setHighScore("best", 1200);
		GamesClient games = ServicesBase.getGamesClient();
		System.out.println("recorded " + games.mUnlockedAchievements + " " + games.mBestScores);
		gps.showLeaderboards("best");
		System.out.println("opened " + screens.getNextStartedActivityForResult().intent.getExtras());
		gps.showPlusOneButton(true, 10, 10, "https://example.com/game");
		// The stub publisher reports an error unless SponsorPay was started for the same
		// application, so start must come before the availability request.
		sponsorPay.SponsorPayStart("app", "user", "token");
		sponsorPay.SponsorPayRequestAvailability();
		System.out.println("video ready " + sponsorPay.SponsorPayIsVideoReady());
		sponsorPay.SponsorPayShow();
		System.out.println("opened " + screens.getNextStartedActivity());
	}
}
