/*
 * Stand-in for the Chartboost ad SDK, which can't be had here: not the real SDK. An interstitial
 * is a plain dialog that names the network, shown only when cached after a start with an app id
 * and signature, while the activity is between onStart and onStop.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

public class Chartboost {
	public interface Delegate {
		void onShown();

		void onFailed();
	}

	private static boolean started;
	private static boolean cached;
	private static Activity visible;
	private static Delegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);
		cached = false;
	}

	public static void setDelegate(Delegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void cacheInterstitial() {
		cached = started;
	}

	public static void showInterstitial() {
		if (cached && visible != null) {
			new AlertDialog.Builder(visible).setMessage("Chartboost").show();
			delegate.onShown();
		} else
			delegate.onFailed();
	}

	public static void onStart(Activity activity) {
		visible = activity;
	}

	public static void onStop(Activity activity) {
		visible = null;
	}

	public static void onPause(Activity activity) {
		// nothing to pause in this stand-in
	}

	public static void onResume(Activity activity) {
		// nothing to resume in this stand-in
	}

	public static void onDestroy(Activity activity) {
		visible = null;
		delegate = null;
	}
}
