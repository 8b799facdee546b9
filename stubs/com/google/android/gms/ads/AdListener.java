// Stand-in for the Google Mobile Ads SDK's listener: callbacks for one ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
