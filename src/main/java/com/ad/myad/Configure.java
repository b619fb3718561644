/*
 * Reads ad settings as strings, with each getter passing its fixed key to get; the type values are
 * returned raw for callers to convert.
 */
package com.ad.myad;

import android.content.Context;

/**
 * Cấu hình quảng cáo mà app ghi vào SharedPreferences "configure". Key không có thì trả về null.
 */
public class Configure {
	private static final String PREFERENCES = "configure";

	public static String getTypeInteristialStart(Context context) {
		return get(context, "type_interistial_start");
	}

	public static String getTypeInteristial(Context context) {
		return get(context, "type_interistial");
	}

	public static String getIdAdmobInteristial(Context context) {
		return get(context, "id_admob_interistial");
	}

	public static String getNameMyApp(Context context) {
		return get(context, "name_my_app");
	}

	public static String getLinkMyApp(Context context) {
		return get(context, "link_my_app");
	}

	/**
	 * The preferences are opened on every call; a key stored with a non-string value makes
	 * getString throw ClassCastException.
	 */
	private static String get(Context context, String key) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
				.getString(key, null);
	}
}
