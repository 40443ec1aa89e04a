// Stand-in for the Marmalade loader's API.
package com.ideaworks3d.marmalade;

import android.widget.FrameLayout;

public class LoaderAPI {
	static LoaderActivity sActivity;

	public static LoaderActivity getActivity() {
		return sActivity;
	}

	public static FrameLayout getFrameLayout() {
		return sActivity.mFrameLayout;
	}
}
