// Stand-in for the SponsorPay SDK's publisher: offers a video, credits earlier ones.
package com.sponsorpay.publisher;

import android.app.Activity;
import android.content.Intent;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;

/**
 * Unlike the real networked SDK, answers at once: always offers a video, and each call after the
 * first credits one coin.
 */
public class SponsorPayPublisher {
	public static void displayNotificationForSuccessfullCoinRequest(boolean display) {
	}

	public static void getIntentForMBEActivity(Activity activity,
			SPBrandEngageRequestListener requestListener, SPCurrencyServerListener currencyListener) {
		if (SponsorPay.sStartedApplication != activity.getApplicationContext()) {
			String error = "SponsorPay is not started";
			requestListener.onSPBrandEngageError(error);
			currencyListener.onSPCurrencyServerError(new SPCurrencyServerErrorResponse(error));
			return;
		}
		int delta = SponsorPay.sOffersHandedOut - SponsorPay.sOffersCredited;
		SponsorPay.sOffersCredited = SponsorPay.sOffersHandedOut++;
		requestListener.onSPBrandEngageOffersAvailable(new Intent("com.sponsorpay.publisher.mbe.VIDEO"));
		currencyListener.onSPCurrencyDeltaReceived(new SPCurrencyServerSuccesfulResponse(delta,
				"transaction-" + SponsorPay.sOffersCredited));
	}
}
