/*
 * Shows full-screen interstitial ads from several ad networks (Admob, MobileCore, StartApp,
 * ChartBoost and the app's own ads) and falls back from one network to another when a network
 * fails. The constructor builds each network from the configuration getters. `show` picks a
 * network by type or at random. Every network's error or display-cap callback calls
 * `switchInteristitialadv`, which tries the next untried, enabled network in a fixed order. When
 * that chain runs out of networks, it clears the per-round flags and re-enables networks that have
 * not failed too often. The host activity must forward its lifecycle calls here.
 */
package com.ad.libad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ad.myad.Configure;
import com.ironsource.mobilcore.MobileCore;

import java.util.Random;

/**
 * 
 * Class hỗ trợ hiển thi quảng cáo Interistitial
 *
 */
public abstract class AdvInteristitial implements AbsAdBase {
	/**
	 * Default type used by the no-argument `show()`.
	 */
	private AdvInteristitialType advInteristitialType;
	private Activity context;
	private AdmobAdNetWork admobAdNetWork;
	private StartAppAdNetWork startAppAdNetWork;
	private ChartBoostNetWork chartBoostNetWork;
	private MyInteristital myInteristital;
	/**
	 * Enable flags are cleared by error or display-cap callbacks and restored by `reset()`, which
	 * applies per-network conditions.
	 */
	private boolean isEnableAdmob = true;
	private boolean isEnableMobileCore = true;
	private boolean isEnableStartApp = true;
	private boolean isEnableMyApp = true;
	private boolean isEnableCharboost = true;
	/**
	 * Per-round "already tried" flags, set before each attempt. Because of them, each network is
	 * tried at most once per fallback chain, which keeps the listener and switch recursion finite.
	 * Only `resetShow` clears them, so they carry over between `show()` calls.
	 */
	private boolean isShowMobileCore = false;
	private boolean isShowStartapp = false;
	private boolean isShowMyapp = false;
	private boolean isShowAdmob = false;
	private boolean isShowChartboost = false;
	private Handler handler;
	/**
	 * Error counts never decrease. `reset()` re-enables a network only while its count is at most
	 * `MAX_ERROR`, so after a fourth error (count 4) that network stays off for the life of this
	 * object.
	 */
	private int countErrorMobieCore = 0;
	private int countErrorStartApp = 0;
	private int countErrorAdmob = 0;
	private int countErrorChartboost = 0;
	private String idAdmobPopup;
	private static final int MAX_ERROR =3;

	private AdmobAdNetWork.AdListenerInteristitialAdmob adListenerInteristitialAdmob = new AdmobAdNetWork.AdListenerInteristitialAdmob() {

		@Override
		public void onReceiveAd() {

		}

		// `showInteristitialAdmob` also calls this directly with 0 when Admob is unavailable, so
		// an unavailable network counts toward the error limit.
		@Override
		public void onError(int error) {
			countErrorAdmob++;
			isEnableAdmob = false;
			switchInteristitialadv();
		}

		// Reaching the click cap disables Admob without counting an error, so a later `reset()`
		// can turn it back on.
		@Override
		public void onClickCountMax() {
			isEnableAdmob = false;
			switchInteristitialadv();
		}

	};

	private MyInteristital.AdListenerMyInteristitial adListenerMyInteristitial = new MyInteristital.AdListenerMyInteristitial() {

		@Override
		public void onError() {
			isEnableMyApp = false;
			switchInteristitialadv();
		}

		@Override
		public void onCountMaxShow() {
			isEnableMyApp = false;
			switchInteristitialadv();
		}
	};

	private StartAppAdNetWork.AdListenerIntertistitialStartapp adListenerIntertistitialStartapp = new StartAppAdNetWork.AdListenerIntertistitialStartapp() {

		@Override
		public void onErrorStartapp() {
			Log.d("SDK_TEST", "showInteristitilaStartapp......error");
			countErrorStartApp++;
			isEnableStartApp = false;
			switchInteristitialadv();
		}

		// Only moves to another network, since `switchInteristitialadv` never picks StartApp.
		// StartApp stays enabled for direct `show` calls.
		@Override
		public void onCountMaxShowStartApp() {
			switchInteristitialadv();
		}
	};

	private MobileCoreAdNetWork.AdListenerIntertistitialMobileCore adListenerIntertistitialMobileCore = new MobileCoreAdNetWork.AdListenerIntertistitialMobileCore() {

		// Marks MobileCore as tried, which `showInteristitilaMobileCore` has already done before
		// the attempt.
		@Override
		public void onSuccess() {
			isShowMobileCore = true;
		}

		@Override
		public void onError() {
			Log.d("SDK_TEST", "showInteristitilaMobileCore......error");
			countErrorMobieCore++;
			isEnableMobileCore = false;
			switchInteristitialadv();
		}

		@Override
		public void onCountMaxShow() {
			switchInteristitialadv();
		}
	};

	private ChartBoostNetWork.OnChartBoostNetWorkListener chartBoostNetWorkListener = new ChartBoostNetWork.OnChartBoostNetWorkListener() {

		@Override
		public void onSuccess() {
			isShowChartboost = true;
		}

		@Override
		public void onError() {
			Log.d("SDK_TEST", "showInteristitilaChartBoost.....error");
			countErrorChartboost++;
			isEnableCharboost = false;
			switchInteristitialadv();
		}

		@Override
		public void onCountMaxShow() {
			switchInteristitialadv();
		}
	};

	/**
	 * Khởi tạo Ads với loại mặc định TYPE_MOBILDECORE
	 * 
	 * @param context
	 */
	public AdvInteristitial(Activity context) {
		init(context, AdvInteristitialType.TYPE_MOBILDECORE);
	}

	/**
	 * Khởi tạo Ads
	 * 
	 * @param context
	 * @param advInteristitialType
	 */
	public AdvInteristitial(Activity context,
			AdvInteristitialType advInteristitialType) {
		init(context, advInteristitialType);
	}

	private void resetShow() {
		isShowMobileCore = false;
		isShowStartapp = false;
		isShowMyapp = false;
		isShowAdmob = false;
		isShowChartboost = false;
	}

	/**
	 * A network is re-enabled only if it can actually be shown (its object or key exists) and its
	 * error count is within the limit. The own-ad network is always restored. Display caps are
	 * reset along with the flags.
	 */
	public void reset() {
		if (admobAdNetWork != null && countErrorAdmob<=MAX_ERROR) isEnableAdmob = true;

		if (!TextUtils.isEmpty(getDevHashMobileCore()) && countErrorMobieCore<=MAX_ERROR) {
			isEnableMobileCore = true;
			MobileCoreAdNetWork.resetCountShow();
		}

		if (!TextUtils.isEmpty(getIdAppStartapp()) && countErrorStartApp<=MAX_ERROR) {
			isEnableStartApp = true;
			StartAppAdNetWork.resetCountShow();
		}

		if(countErrorChartboost<=MAX_ERROR){
			isEnableCharboost = true;
			ChartBoostNetWork.resetCountShow();
		}
		isEnableMyApp = true;
		MyInteristital.resetCountShow();
	}

	/**
	 * 
	 * Get type quảng cáo interistital khi start app từ Configure
	 * 
	 * @param context
	 */
	public static AdvInteristitialType getAdvInteristitialStartTypeConfigure(
			Context context) {
		// Maps "0" to own ads, "1" to StartApp, "2" to Admob and "3" to random. Any other value,
		// including null, disables ads.
		String id = Configure.getTypeInteristialStart(context);
		if ("2".equals(id))
			return AdvInteristitialType.TYPE_ADMOB;
		if ("3".equals(id))
			return AdvInteristitialType.TYPE_AUTO;
		if ("0".equals(id))
			return AdvInteristitialType.TYPE_MYADV;
		if ("1".equals(id))
			return AdvInteristitialType.TYPE_STARTAPP;
		return AdvInteristitialType.TYPE_DISABLE;
	}

	/**
	 * 
	 * Get type quảng cáo interistital từ Configure
	 * 
	 * @param context
	 */
	public static AdvInteristitialType getAdvInteristitialTypeConfigure(
			Context context) {
		// Same mapping as the start-type method, but read from the regular interstitial setting.
		String id = Configure.getTypeInteristial(context);

		if ("2".equals(id))
			return AdvInteristitialType.TYPE_ADMOB;
		if ("3".equals(id))
			return AdvInteristitialType.TYPE_AUTO;
		if ("0".equals(id))
			return AdvInteristitialType.TYPE_MYADV;
		if ("1".equals(id))
			return AdvInteristitialType.TYPE_STARTAPP;
		return AdvInteristitialType.TYPE_DISABLE;
	}

	private void init(Activity context,
			AdvInteristitialType advInteristitialType) {
		// An exception skips the remaining setup and leaves later networks null. The null checks
		// in `show` and the lifecycle methods tolerate this.
		try {
			this.context = context;
			this.advInteristitialType = advInteristitialType;
			// The Handler binds to the calling thread's Looper. On a thread without one it throws,
			// which leaves `handler` null, and the delayed methods then do nothing.
			handler = new Handler();
			idAdmobPopup = getIdPopupAdomb();
			if (TextUtils.isEmpty(idAdmobPopup)) {
				idAdmobPopup = Configure.getIdAdmobInteristial(context);
			}
			// Admob needs API level 9 or higher and a non-empty ID. The subclass ID comes first,
			// with the Configure value as the fallback.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
					&& !TextUtils.isEmpty(idAdmobPopup)) {
				admobAdNetWork = new AdmobAdNetWork(context, getAdSizeAdmob(),
						getidAdmob(), idAdmobPopup, getidDeviceTest());
				admobAdNetWork
						.setAdListernerInteristitialAdmob(adListenerInteristitialAdmob);
			} else
				isEnableAdmob = false;

			// StartApp is built only when both IDs are present. Otherwise its field stays null and
			// each attempt falls into its error callback.
			if (!TextUtils.isEmpty(getIdAppStartapp())
					&& !TextUtils.isEmpty(getIdDevStartapp())) {
				startAppAdNetWork = new StartAppAdNetWork(context,
						getIdDevStartapp(), getIdAppStartapp());
				startAppAdNetWork
						.setAdListenerIntertistitialStartapp(adListenerIntertistitialStartapp);
			} 

			// ChartBoost is always constructed, whatever its ID values.
			chartBoostNetWork = new ChartBoostNetWork(context,
					getChartBoostAppId(), getChartBoostAppSignature());
			chartBoostNetWork
					.setOnChartBoostNetWorkListener(chartBoostNetWorkListener);
			chartBoostNetWork.onCreate();

			myInteristital = new MyInteristital(context);
			myInteristital.setAdListenerMyInteristitial(adListenerMyInteristitial);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Khởi tạo MobileCore, StartApp và load ChartBoost sau 1 khoản thời gian delay.
	 * 
	 * @param delay thời gian khỏi tạo
	 */
	public void initMobileCoreAndStartApp(int delay) {
		if (handler != null) {
			// The delay is in milliseconds. `onDestroy` cancels the task if it has not run yet.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						MobileCore.init(context, getDevHashMobileCore(),
								getLogTypeMobileCore(),
								getAdUnitsMobileCore());
						StartAppAdNetWork.init(context, getIdDevStartapp(),
								getIdAppStartapp());
						if (chartBoostNetWork != null)
							chartBoostNetWork.loadAdv();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}, delay);
		}
	}

	/**
	 * Sau 7 giây sẽ ẩn interistital Myapp
	 */
	public void disableShowMyInteristial(){
		if (handler != null) {
			// Hides the own ad 7000 ms after this call, unless `onDestroy` clears the queue first.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					hideInteristitialMyAdv();
				}
			}, 7000);
		}
	}
	/**
	 * Show quảng cáo theo type khởi tạo {@link #AdvInteristitial(Activity)},
	 * {@link #AdvInteristitial(Activity, AdvInteristitialType)}
	 * 
	 */
	public void show() {
		show(advInteristitialType);
	}

	/**
	 * Show quảng cáo theo type truyền vào
	 * 
	 * @param advIType
	 */
	public void show(AdvInteristitialType advIType) {
		if (advIType == null || advIType == AdvInteristitialType.TYPE_DISABLE)
			return;

		// On API level 8 or lower, StartApp is used whatever type was requested.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			showInteristitialStartApp();
			return;
		}

		if (advIType == AdvInteristitialType.TYPE_AUTO) {
			// `nextInt(6)` returns 0–5, so MobileCore, StartApp and own ads each get 1/6, and
			// values 3–5 give Admob 3/6 (half).
			Random r = new Random();
			int rand = r.nextInt(6);
			if (rand == 0)
				advIType = AdvInteristitialType.TYPE_MOBILDECORE;
			else if (rand == 1)
				advIType = AdvInteristitialType.TYPE_STARTAPP;
			else if (rand == 2)
				advIType = AdvInteristitialType.TYPE_MYADV;
			else
				advIType = AdvInteristitialType.TYPE_ADMOB;
		}

		// ChartBoost has no case here. It is reached only through the fallback chain.
		if (advIType == AdvInteristitialType.TYPE_ADMOB) {
			showInteristitialAdmob();
		} else if (advIType == AdvInteristitialType.TYPE_MOBILDECORE) {
			showInteristitilaMobileCore();
		} else if (advIType == AdvInteristitialType.TYPE_STARTAPP) {
			showInteristitialStartApp();
		} else if (advIType == AdvInteristitialType.TYPE_MYADV) {
			showInteristitialMyAdv();
		}
	}

	private void showInteristitialMyAdv() {
		Log.d("SDK_TEST", "showInteristitialMyAdv......");
		isShowMyapp = true;
		if (myInteristital != null) {
			myInteristital.showAd();
		}
	}

	private void showInteristitialAdmob() {
		// The flag is set even when Admob cannot show, so the fallback below will not pick Admob
		// again this round.
		isShowAdmob = true;
		if (admobAdNetWork != null && isEnableAdmob) {
			Log.d("SDK_TEST", "showInteristitialAdmob......");
			admobAdNetWork.showInterstitialAd();
		} else {
			// A synthetic error sends control straight into the fallback chain.
			adListenerInteristitialAdmob.onError(0);
		}
	}

	private void showInteristitilaMobileCore() {
		isShowMobileCore = true;
		if (!TextUtils.isEmpty(getDevHashMobileCore()) && isEnableMobileCore) {
			Log.d("SDK_TEST", "showInteristitilaMobileCore......");
			MobileCoreAdNetWork.showInteristitilaMobileCore(context,
					adListenerIntertistitialMobileCore);
		} else
			adListenerIntertistitialMobileCore.onError();
	}

	private void showInteristitialStartApp() {
		isShowStartapp = true;
		if (startAppAdNetWork != null && isEnableStartApp) {
			Log.d("SDK_TEST", "showInteristitialStartApp......");
			startAppAdNetWork.showWall();
		} else {
			 adListenerIntertistitialStartapp.onErrorStartapp();
		}
	}

	private void showInteristitialChartBoost() {
		isShowChartboost = true;
		if (chartBoostNetWork != null && isEnableCharboost) {
			Log.d("SDK_TEST", "showInteristitialChartBoost......");
			chartBoostNetWork.showAdv();
		} else if (chartBoostNetWorkListener != null) {
			chartBoostNetWorkListener.onError();
		}
	}

	private void hideInteristitialMyAdv() {
		if (myInteristital != null)
			myInteristital.hide();
	}

	/**
	 * Acts as a recursive fallback: each show method may call back into here through its listener
	 * until a show starts or nothing eligible is left.
	 */
	private void switchInteristitialadv() {
		boolean isShowOk = false;
		// Order is Admob (API level 9 or higher only), then MobileCore, then ChartBoost, then own
		// ads. StartApp is never chosen here.
		if (!isShowAdmob && isEnableAdmob
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			isShowOk = true;
			showInteristitialAdmob();
		} else if (!isShowMobileCore && isEnableMobileCore) {
			isShowOk = true;
			showInteristitilaMobileCore();
		} else if (!isShowChartboost && isEnableCharboost) {
			isShowOk = true;
			showInteristitialChartBoost();
		} else if (!isShowMyapp && isEnableMyApp && !isEnableAdmob
				&& !isEnableMobileCore && !isEnableStartApp&&!isEnableCharboost) {
			isShowOk = true;
			showInteristitialMyAdv();
		}

		// No network was eligible: clear the round flags and re-enable networks so the next
		// `show()` starts fresh. No ad is shown on this call.
		if (!isShowOk) {
			resetShow();
			reset();
		}
	}

	/**
	 * Chuyển onStart() tới ChartBoost
	 */
	public void onStart() {
		if (chartBoostNetWork != null)
			chartBoostNetWork.onStart();
	}

	/**
	 * Chuyển onStop() tới ChartBoost
	 */
	public void onStop() {
		if (chartBoostNetWork != null)
			chartBoostNetWork.onStop();
	}

	/**
	 * Chuyển onPause() tới ChartBoost
	 */
	public void onPause() {
		if (chartBoostNetWork != null)
			chartBoostNetWork.onPause();
	}

	/**
	 * Chuyển onResume() tới StartApp và ChartBoost
	 */
	public void onResume() {
		if (startAppAdNetWork != null)
			startAppAdNetWork.onResume();
		if (chartBoostNetWork != null)
			chartBoostNetWork.onResume();
	}

	/**
	 * Giải phóng các mạng quảng cáo và huỷ các tác vụ đang chờ
	 */
	public void onDestroy() {
		if (chartBoostNetWork != null)
			chartBoostNetWork.onDestroy();
		if (startAppAdNetWork != null)
			startAppAdNetWork.onDestroy();
		// Passing null removes every pending runnable, including delayed SDK initialisation and
		// the scheduled hide.
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		if (admobAdNetWork != null)
			admobAdNetWork.onDestroy();
		if(myInteristital!=null) myInteristital.dismiss();
	}
}
