/*
 * Drives ChartBoost's static SDK for one activity. onCreate starts it with the app id and
 * signature and installs the delegate, loadAdv caches an interstitial, and showAdv shows it unless
 * the cap is reached. The lifecycle methods pass the activity's events on. The delegate counts
 * each shown ad and turns results into listener calls. countShow is static, so all instances share
 * it, and it survives a recreated activity.
 */
package com.ad.libad;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Hiển thị interistitial của ChartBoost, tối đa MAX_SHOW lần cho tới resetCountShow()
 */
public class ChartBoostNetWork {
	private static final int MAX_SHOW = 3;
	private static int countShow = 0;
	private Activity context;
	private String appId;
	private String appSignature;
	private OnChartBoostNetWorkListener onChartBoostNetWorkListener;

	public interface OnChartBoostNetWorkListener {
		void onSuccess();

		void onError();

		void onCountMaxShow();
	}

	private Chartboost.Delegate delegate = new Chartboost.Delegate() {

		@Override
		public void onShown() {
			countShow++;
			onChartBoostNetWorkListener.onSuccess();
		}

		@Override
		public void onFailed() {
			onChartBoostNetWorkListener.onError();
		}
	};

	public ChartBoostNetWork(Activity context, String appId, String appSignature) {
		this.context = context;
		this.appId = appId;
		this.appSignature = appSignature;
	}

	public static void resetCountShow() {
		countShow = 0;
	}

	public void setOnChartBoostNetWorkListener(
			OnChartBoostNetWorkListener onChartBoostNetWorkListener) {
		this.onChartBoostNetWorkListener = onChartBoostNetWorkListener;
	}

	public void onCreate() {
		Chartboost.startWithAppId(context, appId, appSignature);
		Chartboost.setDelegate(delegate);
	}

	public void loadAdv() {
		Chartboost.cacheInterstitial();
	}

	public void showAdv() {
		// With countShow at 3, the SDK is not asked and onCountMaxShow fires; failed shows never
		// count.
		if (countShow >= MAX_SHOW)
			onChartBoostNetWorkListener.onCountMaxShow();
		else
			Chartboost.showInterstitial();
	}

	public void onStart() {
		Chartboost.onStart(context);
	}

	public void onStop() {
		Chartboost.onStop(context);
	}

	public void onPause() {
		Chartboost.onPause(context);
	}

	public void onResume() {
		Chartboost.onResume(context);
	}

	public void onDestroy() {
		Chartboost.onDestroy(context);
	}
}
