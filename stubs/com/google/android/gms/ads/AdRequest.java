/* Stand-in for the Admob SDK's ad request, which can't be had here: not the real SDK. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * The device id is dropped in this stub, while Admob's builder makes that device receive
		 * test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
