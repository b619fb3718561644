/* Stand-in for the Admob SDK's ad size, which can't be had here: not the real SDK. */
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * A bare marker in this stub; Admob's BANNER is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
