// Stand-in for Google Mobile Ads: does no ad serving.
package com.google.android.gms.ads;

/**
 * Told by an ad when it has loaded.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
