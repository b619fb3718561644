/*
 * Network choices for AdvInteristitial.show; TYPE_DISABLE shows nothing there.
 */
package com.ad.libad;

/**
 * Loại quảng cáo interistitial
 */
public enum AdvInteristitialType {
	TYPE_MYADV, TYPE_STARTAPP, TYPE_ADMOB, TYPE_MOBILDECORE, TYPE_AUTO, TYPE_DISABLE
}
