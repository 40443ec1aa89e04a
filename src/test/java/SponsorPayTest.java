/*
 * These tests run the s3eSponsorPay wrapper against the SponsorPay stubs. A video is ready only
 * after start and an availability request, showing starts it once, and each request credits coins
 * for the offer handed out before it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ideaworks3d.marmalade.LoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SponsorPayTest {
	static class Game extends s3eSponsorPay {
		String coins = "";

		@Override
		public void native_CoinsCB(double Coins, String id) {
			coins += Coins + " " + id + ";";
		}
	}

	/**
	 * Creating the LoaderActivity registers it with LoaderAPI, and its application context is what
	 * SponsorPay.start and the publisher compare.
	 */
	final LoaderActivity activity = Robolectric.buildActivity(LoaderActivity.class).setup().get();
	final Game game = new Game();

	@Test
	public void videoIsReadyOnlyAfterStart() {
		game.SponsorPayRequestAvailability();
		assertFalse(game.SponsorPayIsVideoReady());
		game.SponsorPayStart("app", "user", "token");
		game.SponsorPayRequestAvailability();
		assertTrue(game.SponsorPayIsVideoReady());
	}

	@Test
	public void showOpensTheOfferOnce() {
		game.SponsorPayShow();
		assertNull(shadowOf(activity).getNextStartedActivity());
		game.SponsorPayStart("app", "user", "token");
		game.SponsorPayRequestAvailability();
		game.SponsorPayShow();
		// The started intent must be the very one the game holds in mIntent, and a second show
		// starts nothing.
		assertSame(game.mIntent, shadowOf(activity).getNextStartedActivity());
		game.SponsorPayShow();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void coinsForEarlierOffersReachTheGame() {
		game.SponsorPayStart("app", "user", "token");
		game.SponsorPayRequestAvailability();
		game.SponsorPayRequestAvailability();
		game.SponsorPayRequestAvailability();
		// Request one: handed out 0 minus credited 0 gives delta 0, credited becomes 0 and handed
		// out becomes 1. Request two: 1 minus 0 gives 1, credited becomes 1. Request three: 2
		// minus 1 gives 1, credited becomes 2.
		assertEquals("0.0 transaction-0;1.0 transaction-1;1.0 transaction-2;", game.coins);
	}
}
