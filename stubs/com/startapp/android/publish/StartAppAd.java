// Stand-in for StartApp's ad SDK, which is not rebuilt here: an interstitial that never shows.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	/**
	 * Shows nothing, unlike StartApp's real interstitial.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}
}
