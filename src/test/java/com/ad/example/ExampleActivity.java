/*
 * Serves the tests as the host whose public interistitial field they drive. Start and resume reach
 * the ad after super, while pause, stop and destroy reach it before super, so the ad acts only
 * while the activity is fully started and before it begins to stop.
 */
package com.ad.example;

import android.app.Activity;
import android.os.Bundle;

import com.ad.libad.AdvInteristitial;
import com.ad.libad.AdvInteristitialType;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

/**
 * An app's Activity that shows interstitials: its ids in a subclass of AdvInteristitial, the type
 * from Configure, the SDKs set up a second after start, and the lifecycle handed on.
 */
public class ExampleActivity extends Activity {
	/**
	 * Null until onCreate runs; the tests read it right after setup.
	 */
	public AdvInteristitial interistitial;

	/**
	 * The ids and hash are non-empty because MobileCore, StartApp and ChartBoost here show an ad
	 * only when these are set.
	 */
	public static class Interistitial extends AdvInteristitial {
		public Interistitial(Activity context) {
			super(context);
		}

		public Interistitial(Activity context, AdvInteristitialType type) {
			super(context, type);
		}

		public AdSize getAdSizeAdmob() { return AdSize.BANNER; }
		public String getidAdmob() { return "admob-banner-id"; }
		// Empty: the popup id comes from Configure's id_admob_interistial.
		public String getIdPopupAdomb() { return ""; }
		public String getidDeviceTest() { return "test-device"; }
		public String getDevHashMobileCore() { return "mobilecore-dev-hash"; }
		public MobileCore.LOG_TYPE getLogTypeMobileCore() { return MobileCore.LOG_TYPE.DEBUG; }
		public MobileCore.AD_UNITS[] getAdUnitsMobileCore() {
			return new MobileCore.AD_UNITS[] { MobileCore.AD_UNITS.INTERSTITIAL };
		}
		public String getIdDevStartapp() { return "startapp-dev-id"; }
		public String getIdAppStartapp() { return "startapp-app-id"; }
		public String getChartBoostAppId() { return "chartboost-app-id"; }
		public String getChartBoostAppSignature() { return "chartboost-signature"; }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interistitial = new Interistitial(this, AdvInteristitial.getAdvInteristitialTypeConfigure(this));
		// The delay is in milliseconds; the tests idle the main looper for one second after setup,
		// so this setup has run before any show.
		interistitial.initMobileCoreAndStartApp(1000);
	}

	@Override
	protected void onStart() {
		super.onStart();
		interistitial.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		interistitial.onResume();
	}

	@Override
	protected void onPause() {
		interistitial.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		interistitial.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		interistitial.onDestroy();
		super.onDestroy();
	}
}
