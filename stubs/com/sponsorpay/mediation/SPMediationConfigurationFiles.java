// Stand-in for the SponsorPay SDK's mediation settings.
package com.sponsorpay.mediation;

public class SPMediationConfigurationFiles {
	public static void setAdaptersConfigLocation(String location) {
	}

	public static void setAdaptersInfoLocation(String location) {
	}
}
