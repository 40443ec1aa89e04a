// Stand-in for Google Play services' +1 button.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

public class PlusOneButton extends Button {
	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	String mUrl;

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
	}

	/**
	 * Ignores the client and the request code, which the library uses to open its +1 dialog.
	 */
	public void initialize(PlusClient plusClient, String url, int activityRequestCode) {
		mUrl = url;
	}

	public void setOnPlusOneClickListener(OnPlusOneClickListener listener) {
		setOnClickListener(view -> listener.onPlusOneClick(new Intent("com.google.android.gms.plus.PLUS_ONE", Uri.parse(mUrl))));
	}
}
