// Stand-in for Google Mobile Ads: does no ad serving.
package com.google.android.gms.ads;

/**
 * The size of a banner.
 */
public class AdSize {

	/**
	 * Carries no dimensions, unlike the library.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
