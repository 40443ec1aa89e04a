import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garbevel.gps.ServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Plays the engine loader's part and calls the jobs as a game would. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() {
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
		screens.receiveResult(signInScreen, Activity.RESULT_OK, null);
		gps.unlockAchievement("first_win");
		gps.setHighScore("best", 1200);
		gps.showLeaderboards("best");
		System.out.println("opened " + screens.getNextStartedActivityForResult().intent.getExtras());
		gps.showPlusOneButton(true, 10, 10, "https://example.com/game");
		sponsorPay.SponsorPayStart("app", "user", "token");
		sponsorPay.SponsorPayRequestAvailability();
		System.out.println("video ready " + sponsorPay.SponsorPayIsVideoReady());
		sponsorPay.SponsorPayShow();
		System.out.println("opened " + screens.getNextStartedActivity());
	}
}
