/*
 * A dialog that advertises the app named in Configure. showAd checks the cap, then the link, then
 * sets the name as the message and adds an Install button that opens the link with ACTION_VIEW,
 * and finally shows itself.
 */
package com.ad.libad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ad.myad.Configure;

/**
 * Interistitial quảng cáo app của mình (tên và link lấy từ Configure), tối đa MAX_SHOW lần cho
 * tới resetCountShow()
 */
public class MyInteristital extends AlertDialog {
	private static final int MAX_SHOW = 3;
	private static int countShow = 0;
	private AdListenerMyInteristitial adListenerMyInteristitial;

	public interface AdListenerMyInteristitial {
		void onError();

		void onCountMaxShow();
	}

	public MyInteristital(Context context) {
		super(context);
	}

	public static void resetCountShow() {
		countShow = 0;
	}

	public void setAdListenerMyInteristitial(
			AdListenerMyInteristitial adListenerMyInteristitial) {
		this.adListenerMyInteristitial = adListenerMyInteristitial;
	}

	public void showAd() {
		// The link is read on every call, before the cap check; a null or empty link gives
		// onError.
		final String link = Configure.getLinkMyApp(getContext());
		if (countShow >= MAX_SHOW) {
			adListenerMyInteristitial.onCountMaxShow();
		} else if (TextUtils.isEmpty(link)) {
			adListenerMyInteristitial.onError();
		} else {
			setMessage(Configure.getNameMyApp(getContext()));
			setButton(BUTTON_POSITIVE, "Install", new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					getContext().startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				}
			});
			show();
			// The count follows each display, not the button, so three displays reach the cap
			// whether or not anyone installs.
			countShow++;
		}
	}
}
