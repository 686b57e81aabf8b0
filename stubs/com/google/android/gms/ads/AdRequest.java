// Stand-in for Google Mobile Ads: does no ad serving.
package com.google.android.gms.ads;

/**
 * A request for an ad; the stand-in carries nothing.
 */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		/**
		 * The device id is ignored, unlike the library.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
