/*
 * Wraps a StartAppAd for one activity. The static init registers the ids with the SDK, and each
 * instance shows ads through showWall and forwards resume and destroy. showWall checks a static
 * cap of three, shared by all instances until resetCountShow, and counts only calls where showAd
 * returns true.
 */
package com.ad.libad;

import android.app.Activity;

import com.startapp.android.publish.StartAppAd;

/**
 * Hiển thị interistitial của StartApp, tối đa MAX_SHOW lần cho tới resetCountShow()
 */
public class StartAppAdNetWork {
	private static final int MAX_SHOW = 3;
	private static int countShow = 0;
	private StartAppAd startAppAd;
	private AdListenerIntertistitialStartapp adListenerIntertistitialStartapp;

	public interface AdListenerIntertistitialStartapp {
		void onErrorStartapp();

		void onCountMaxShowStartApp();
	}

	public StartAppAdNetWork(Activity context, String idDev, String idApp) {
		startAppAd = new StartAppAd(context);
	}

	public static void init(Activity context, String idDev, String idApp) {
		StartAppAd.init(context, idDev, idApp);
	}

	public static void resetCountShow() {
		countShow = 0;
	}

	public void setAdListenerIntertistitialStartapp(
			AdListenerIntertistitialStartapp adListenerIntertistitialStartapp) {
		this.adListenerIntertistitialStartapp = adListenerIntertistitialStartapp;
	}

	public void showWall() {
		// With countShow at 2, a successful showAd makes it 3, and the next call reports
		// onCountMaxShowStartApp.
		if (countShow >= MAX_SHOW)
			adListenerIntertistitialStartapp.onCountMaxShowStartApp();
		else if (startAppAd.showAd())
			countShow++;
		else
			adListenerIntertistitialStartapp.onErrorStartapp();
	}

	public void onResume() {
		startAppAd.onResume();
	}

	public void onDestroy() {
		startAppAd.close();
	}
}
