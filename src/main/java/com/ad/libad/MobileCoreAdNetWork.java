/*
 * Shows MobileCore interstitials through static calls only. showInteristitilaMobileCore reports
 * the cap before asking the SDK, and its callback counts only ads actually shown, in a static
 * count that survives recreated activities.
 */
package com.ad.libad;

import android.app.Activity;

import com.ironsource.mobilcore.MobileCore;

/**
 * Hiển thị interistitial của MobileCore, tối đa MAX_SHOW lần cho tới resetCountShow()
 */
public class MobileCoreAdNetWork {
	private static final int MAX_SHOW = 3;
	private static int countShow = 0;

	public interface AdListenerIntertistitialMobileCore {
		void onSuccess();

		void onError();

		void onCountMaxShow();
	}

	public static void resetCountShow() {
		countShow = 0;
	}

	public static void showInteristitilaMobileCore(Activity context,
			final AdListenerIntertistitialMobileCore listener) {
		if (countShow >= MAX_SHOW) {
			listener.onCountMaxShow();
			return;
		}
		MobileCore.showInterstitial(context, new MobileCore.ShowCallback() {

			@Override
			public void onResult(boolean shown) {
				// A false result reports onError without counting, so failures never use up the
				// cap.
				if (shown) {
					countShow++;
					listener.onSuccess();
				} else
					listener.onError();
			}
		});
	}
}
