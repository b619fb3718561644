/*
 * Wraps one Admob interstitial that loads at construction and again after every close, and counts
 * clicks that leave the app. showInterstitialAd first reports the click cap, otherwise shows a
 * loaded ad, and otherwise reports the last load error and starts a new load. The listener must be
 * set before the first load finishes, because onAdLoaded calls it directly.
 */
package com.ad.libad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interistitial của Admob: load khi khởi tạo và sau mỗi lần đóng. Từ MAX_CLICK lần click thì
 * không hiển thị nữa. adSize và idAdmob dành cho banner, ở đây không dùng.
 */
public class AdmobAdNetWork {
	private static final int MAX_CLICK = 2;
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;
	private AdListenerInteristitialAdmob adListenerInteristitialAdmob;
	/**
	 * Raised by onAdLeftApplication and never lowered, so once two clicks land, every later show
	 * reports onClickCountMax for the rest of this object's life.
	 */
	private int countClick = 0;
	/**
	 * Stays 0 until a load fails, and a later successful load does not reset it.
	 */
	private int lastError = 0;

	public interface AdListenerInteristitialAdmob {
		void onReceiveAd();

		void onError(int error);

		void onClickCountMax();
	}

	public AdmobAdNetWork(Activity context, AdSize adSize, String idAdmob,
			String idAdmobPopup, String idDeviceTest) {
		adRequest = new AdRequest.Builder().addTestDevice(idDeviceTest).build();
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(idAdmobPopup);
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				adListenerInteristitialAdmob.onReceiveAd();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				lastError = errorCode;
			}

			@Override
			public void onAdLeftApplication() {
				countClick++;
			}

			@Override
			public void onAdClosed() {
				// Reload on close so that a later showInterstitialAd has a fresh ad to show.
				interstitialAd.loadAd(adRequest);
			}
		});
		interstitialAd.loadAd(adRequest);
	}

	public void setAdListernerInteristitialAdmob(
			AdListenerInteristitialAdmob adListenerInteristitialAdmob) {
		this.adListenerInteristitialAdmob = adListenerInteristitialAdmob;
	}

	public void showInterstitialAd() {
		if (countClick >= MAX_CLICK) {
			adListenerInteristitialAdmob.onClickCountMax();
		} else if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			adListenerInteristitialAdmob.onError(lastError);
			interstitialAd.loadAd(adRequest);
		}
	}

	public void onDestroy() {
		interstitialAd.setAdListener(null);
	}
}
