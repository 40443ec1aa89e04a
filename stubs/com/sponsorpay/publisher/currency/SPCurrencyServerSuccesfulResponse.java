// Stand-in for the SponsorPay SDK's currency delta.
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerSuccesfulResponse {
	final double mDeltaOfCoins;
	final String mLatestTransactionId;

	public SPCurrencyServerSuccesfulResponse(double deltaOfCoins, String latestTransactionId) {
		mDeltaOfCoins = deltaOfCoins;
		mLatestTransactionId = latestTransactionId;
	}

	public double getDeltaOfCoins() {
		return mDeltaOfCoins;
	}

	public String getLatestTransactionId() {
		return mLatestTransactionId;
	}
}
