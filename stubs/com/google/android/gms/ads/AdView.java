// Stand-in for Google Mobile Ads: does no ad serving.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner's place in a layout; the stand-in loads and draws nothing.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loads nothing, unlike the library.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
