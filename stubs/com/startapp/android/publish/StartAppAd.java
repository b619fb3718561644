/*
 * Stand-in for the StartApp ad SDK, which can't be had here: not the real SDK. An ad is a plain
 * dialog that names the network, shown only after init() with both ids.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

public class StartAppAd {
	private static boolean initialised;
	private Activity activity;
	private AlertDialog dialog;

	public StartAppAd(Activity activity) {
		this.activity = activity;
	}

	public static void init(Activity activity, String devId, String appId) {
		initialised = !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(appId);
	}

	public boolean showAd() {
		if (!initialised)
			return false;
		dialog = new AlertDialog.Builder(activity).setMessage("StartApp").show();
		return true;
	}

	public void onResume() {
		// nothing to restore in this stand-in
	}

	public void close() {
		if (dialog != null)
			dialog.dismiss();
	}
}
