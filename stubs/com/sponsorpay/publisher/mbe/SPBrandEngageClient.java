// Stand-in for the SponsorPay SDK's video client.
package com.sponsorpay.publisher.mbe;

public enum SPBrandEngageClient {
	INSTANCE;

	public void setShowRewardsNotification(boolean show) {
	}
}
