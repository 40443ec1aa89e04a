// Stand-in for the SponsorPay SDK's currency error.
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerErrorResponse {
	final String mErrorMessage;

	public SPCurrencyServerErrorResponse(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}
}
