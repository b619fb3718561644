/*
 * Settings an app supplies for each network: Admob's size, ids and test device, MobileCore's hash,
 * log type and ad units, and StartApp's and ChartBoost's ids.
 */
package com.ad.libad;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

/**
 * Các id quảng cáo mà app cung cấp cho {@link AdvInteristitial}
 */
public interface AbsAdBase {
	AdSize getAdSizeAdmob();

	String getidAdmob();

	String getIdPopupAdomb();

	String getidDeviceTest();

	String getDevHashMobileCore();

	MobileCore.LOG_TYPE getLogTypeMobileCore();

	MobileCore.AD_UNITS[] getAdUnitsMobileCore();

	String getIdDevStartapp();

	String getIdAppStartapp();

	String getChartBoostAppId();

	String getChartBoostAppSignature();
}
