/*
 * Drives the SponsorPay SDK on behalf of native code. SponsorPayStart configures and starts the
 * SDK. SponsorPayRequestAvailability asks for a brand-engage offer, and its listener caches the
 * offer intent and sets mIsAvailable. SponsorPayShow launches that cached intent once. Currency
 * deltas reported by the SDK are forwarded to the native native_CoinsCB.
 */
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderAPI;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.mediation.SPMediationConfigurationFiles;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;
import com.sponsorpay.publisher.mbe.SPBrandEngageClient;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;

class s3eSponsorPay {

	public void SponsorPayStart(String appId, String userId, String token) {

		LoaderActivity activity = LoaderAPI.getActivity();
		if (activity == null) {
			return;
		}

		Log.i("SponsorPay", "SponsorPayStart appId:" + appId + " userId:"
				+ userId);

		SPMediationConfigurationFiles
				.setAdaptersConfigLocation("/assets/adapters.config");
		SPMediationConfigurationFiles
				.setAdaptersInfoLocation("/assets/adapters.info");

		// The SDK's own reward notifications are switched off for both coin requests and
		// brand-engage rewards.
		SponsorPayPublisher.displayNotificationForSuccessfullCoinRequest(false);
		SPBrandEngageClient.INSTANCE.setShowRewardsNotification(false);

		SponsorPay.start(appId, userId, token, activity);
	}

	public void SponsorPayShow() {
		Activity activity = LoaderAPI.getActivity();
		if (activity == null) {
			return;
		}
		// The flag is cleared before launching, so one offer intent is shown at most once; another
		// SponsorPayRequestAvailability call is needed before the next show.
		if (mIntent != null && mIsAvailable) {
			mIsAvailable = false;
			activity.startActivity(mIntent);
		}
	}

	/**
	 * Reflects only the latest listener callback and stays false until an offer has been reported
	 * available.
	 */
	public boolean SponsorPayIsVideoReady() {
		return mIsAvailable;
	}

	public void SponsorPayRequestAvailability() {
		LoaderActivity activity = LoaderAPI.getActivity();
		if (activity == null) {
			return;
		}
		Log.i("SponsorPay", "getIntentForMBEActivity");
		SponsorPayPublisher.getIntentForMBEActivity(activity,

		new SPBrandEngageRequestListener() {

			@Override
			public void onSPBrandEngageOffersNotAvailable() {
				Log.i("SponsorPay", "BrandEngageOffersNotAvailable");
				// Clearing the flag is enough to block SponsorPayShow, even though mIntent still
				// holds the older intent.
				mIsAvailable = false;
			}

			@Override
			public void onSPBrandEngageOffersAvailable(Intent intent) {
				Log.i("SponsorPay", "BrandEngageOffersAvailable");
				mIsAvailable = true;
				mIntent = intent;
			}

			@Override
			public void onSPBrandEngageError(String errorMessage) {
				Log.e("SponsorPay", "BrandEngageError: " + errorMessage);
				mIsAvailable = false;
			}
		},

		new SPCurrencyServerListener() {

			@Override
			public void onSPCurrencyServerError(
					SPCurrencyServerErrorResponse response) {
				Log.e("SponsorPay",
						"CurrencyServerError: " + response.getErrorMessage());
			}

			@Override
			public void onSPCurrencyDeltaReceived(
					SPCurrencyServerSuccesfulResponse response) {
				Log.i("SponsorPay",
						"CurrencyDeltaReceived. Coins:"
								+ response.getDeltaOfCoins() + " id:"
								+ response.getLatestTransactionId());

				double Coins = response.getDeltaOfCoins();
				String transaction = response.getLatestTransactionId();

				// If the native method is not linked, the error is swallowed, so the delta is only
				// logged.
				try {
					native_CoinsCB(Coins, transaction);
				} catch (UnsatisfiedLinkError e) {
				}
			}

		});

	}

	public native void native_CoinsCB(double Coins, String id);

	/**
	 * Shared between the SDK listener callbacks, which write these fields, and SponsorPayShow and
	 * SponsorPayIsVideoReady, which read them.
	 */
	boolean mIsAvailable = false;
	Intent mIntent = null;

}
