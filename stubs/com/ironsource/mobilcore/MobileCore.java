/*
 * Stand-in for the MobileCore ad SDK, which can't be had here: not the real SDK. An interstitial
 * is a plain dialog that names the network, shown only after init() with a dev hash.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

public class MobileCore {
	public enum LOG_TYPE {
		DEBUG
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	public interface ShowCallback {
		void onResult(boolean shown);
	}

	private static String devHash;

	public static void init(Activity activity, String devHash, LOG_TYPE logType,
			AD_UNITS... adUnits) {
		MobileCore.devHash = devHash;
	}

	public static void showInterstitial(Activity activity, ShowCallback callback) {
		boolean shown = !TextUtils.isEmpty(devHash);
		if (shown)
			new AlertDialog.Builder(activity).setMessage("MobileCore").show();
		callback.onResult(shown);
	}
}
