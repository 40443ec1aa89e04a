// Stand-in for the SponsorPay SDK (an ad service).
package com.sponsorpay;

import android.app.Activity;
import android.content.Context;

/**
 * Unlike the real SDK, ignores appId, userId and token.
 */
public class SponsorPay {
	public static Context sStartedApplication;
	public static int sOffersHandedOut, sOffersCredited;

	public static void start(String appId, String userId, String token, Activity activity) {
		sStartedApplication = activity.getApplicationContext();
		sOffersHandedOut = 0;
		sOffersCredited = 0;
	}
}
