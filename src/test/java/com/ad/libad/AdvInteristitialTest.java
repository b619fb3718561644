/*
 * Checks AdvInteristitial through ExampleActivity, where each network's ad is a plain dialog whose
 * message names it. A test learns which network showed from the latest dialog, and whether any
 * showed from the count of shown dialogs. Time moves only when a test idles the main looper, which
 * runs posted Admob loads and delayed tasks.
 */
package com.ad.libad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ad.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdvInteristitialTest {
	private ActivityController<ExampleActivity> controller;
	private AdvInteristitial ad;

	/** Writes Configure's keys, starts the example past its SDK setup and zeroes the show counts. */
	private void start(String... configure) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences("configure", 0).edit();
		// Arguments come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last key.
		for (int i = 0; i < configure.length; i += 2)
			editor.putString(configure[i], configure[i + 1]);
		editor.commit();
		launch();
		// Show counts are static and outlive an activity, so without this reset, earlier tests
		// would push networks to their caps.
		ad.reset();
	}

	private void launch() {
		controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		ad = controller.get().interistitial;
		// Matches the 1000 ms passed to initMobileCoreAndStartApp, so the SDKs are set up before
		// the test's first show.
		idle(Duration.ofSeconds(1));
	}

	private static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	private static int dialogs() {
		// Counts every dialog shown so far, including dismissed ones, so a before-and-after pair
		// tells whether a call displayed anything.
		return ShadowDialog.getShownDialogs().size();
	}

	/** The message of the dialog shown last: the network, or the house ad's name. */
	private static String latest() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void eachTypeShowsItsNetworkOnceTheSdksAreSetUp() {
		start("id_admob_interistial", "admob-popup-id");
		ad.show(AdvInteristitialType.TYPE_ADMOB);
		assertEquals("Admob", latest());
		ad.show(AdvInteristitialType.TYPE_MOBILDECORE);
		assertEquals("MobileCore", latest());
		ad.show(AdvInteristitialType.TYPE_STARTAPP);
		assertEquals("StartApp", latest());

		int before = dialogs();
		// A null type and TYPE_DISABLE must show nothing, while TYPE_AUTO must show exactly one
		// ad.
		ad.show(null);
		ad.show(AdvInteristitialType.TYPE_DISABLE);
		assertEquals(before, dialogs());
		ad.show(AdvInteristitialType.TYPE_AUTO);
		assertEquals(before + 1, dialogs());

		new ExampleActivity.Interistitial(controller.get()).show();
		assertEquals("MobileCore", latest());
	}

	@Test
	public void typeComesFromConfigure() {
		start("type_interistial", "2", "type_interistial_start", "7",
				"id_admob_interistial", "admob-popup-id");
		// The stored "7" is expected to give TYPE_DISABLE, and "2" under type_interistial to make
		// show() pick Admob.
		assertEquals(AdvInteristitialType.TYPE_DISABLE,
				AdvInteristitial.getAdvInteristitialStartTypeConfigure(controller.get()));
		ad.show();
		assertEquals("Admob", latest());
	}

	@Test
	public void houseAdInstallsFromItsLinkAndHidesSevenSecondsLater() {
		start("name_my_app", "My Game", "link_my_app", "market://details?id=my.game");
		ad.show(AdvInteristitialType.TYPE_MYADV);
		assertEquals("My Game", latest());
		AlertDialog house = ShadowAlertDialog.getLatestAlertDialog();
		house.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's listener and the dismissal run as posted messages, so idling is needed
		// before the intent exists.
		idle(Duration.ZERO);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=my.game", intent.getDataString());

		// The click dismissed it, so house showing below means the same dialog is displayed again.
		ad.show(AdvInteristitialType.TYPE_MYADV);
		ad.disableShowMyInteristial();
		// The dialog is expected to hide 7000 ms after disableShowMyInteristial: at 6999 ms it
		// still shows, and one more millisecond hides it.
		idle(Duration.ofMillis(6999));
		assertTrue(house.isShowing());
		idle(Duration.ofMillis(1));
		assertFalse(house.isShowing());
	}

	@Test
	public void chartBoostShowsOnlyWhileStartedAndDestroyReleasesAll() {
		start("name_my_app", "My Game", "link_my_app", "market://details?id=my.game");
		controller.pause().stop();
		ad.show(AdvInteristitialType.TYPE_ADMOB); // no Admob: MobileCore
		ad.show(AdvInteristitialType.TYPE_ADMOB); // then ChartBoost, which is stopped
		assertEquals("MobileCore", latest());
		controller.restart().resume();
		ad.show(AdvInteristitialType.TYPE_ADMOB);
		ad.show(AdvInteristitialType.TYPE_ADMOB);
		assertEquals("Chartboost", latest());

		ad.show(AdvInteristitialType.TYPE_MYADV);
		AlertDialog house = ShadowAlertDialog.getLatestAlertDialog();
		// A new delayed setup is queued just before destroy; the checks below expect destroy to
		// dismiss the house dialog and leave no task on the main looper.
		ad.initMobileCoreAndStartApp(1000);
		controller.pause().stop().destroy();
		assertFalse(house.isShowing());
		idle(Duration.ZERO);
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void failuresFallDownTheChainUntilTheRoundEnds() {
		start();
		ad.show(AdvInteristitialType.TYPE_ADMOB); // no popup id anywhere
		assertEquals("MobileCore", latest());
		ad.show(AdvInteristitialType.TYPE_MYADV); // no link: onError
		assertEquals("Chartboost", latest());

		int before = dialogs();
		ad.show(AdvInteristitialType.TYPE_MYADV); // nothing is left
		assertEquals(before, dialogs());
		ad.show(AdvInteristitialType.TYPE_MYADV); // a new round
		assertEquals("MobileCore", latest());
	}

	@Test
	public void mobileCoreAtItsCapGivesWayInARecreatedActivity() {
		start();
		for (int i = 0; i < 3; i++)
			ad.show(AdvInteristitialType.TYPE_MOBILDECORE);
		// The new activity gets no reset, so MobileCore's static countShow stays at 3, equal to
		// MAX_SHOW, and ChartBoost shows instead.
		launch();
		ad.show(AdvInteristitialType.TYPE_MOBILDECORE);
		assertEquals("Chartboost", latest());
	}

	@Test
	public void admobGivesWayAfterTwoClicks() {
		start("id_admob_interistial", "admob-popup-id");
		for (int i = 0; i < 2; i++) {
			ad.show(AdvInteristitialType.TYPE_ADMOB);
			// Each click raises countClick; idling runs the dismissal, whose onAdClosed posts a
			// load that the same idle also runs.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
					.performClick();
			idle(Duration.ZERO);
		}
		// countClick is now 2, equal to MAX_CLICK, so Admob reports onClickCountMax and MobileCore
		// shows instead.
		ad.show(AdvInteristitialType.TYPE_ADMOB);
		assertEquals("MobileCore", latest());
	}

	@Test
	public void resetZeroesCountsAndRestoresNetworksWithAtMostThreeErrors() {
		start("id_admob_interistial", "admob-popup-id");
		for (int i = 0; i < 3; i++)
			ad.show(AdvInteristitialType.TYPE_MOBILDECORE);
		ad.reset();
		ad.show(AdvInteristitialType.TYPE_MOBILDECORE);
		assertEquals("MobileCore", latest());

		// An Admob show uses its ad up, and the next one fails until it has loaded again.
		ad.show(AdvInteristitialType.TYPE_ADMOB);
		ad.show(AdvInteristitialType.TYPE_ADMOB); // error 1
		ad.show(AdvInteristitialType.TYPE_ADMOB); // error 2, the round ends
		ad.show(AdvInteristitialType.TYPE_ADMOB); // error 3
		// Idling after reset lets the loads posted by the failed shows finish, so Admob has an ad
		// again.
		ad.reset();
		idle(Duration.ZERO);
		ad.show(AdvInteristitialType.TYPE_ADMOB);
		assertEquals("Admob", latest());

		ad.show(AdvInteristitialType.TYPE_ADMOB); // error 4
		ad.reset();
		idle(Duration.ZERO);
		ad.show(AdvInteristitialType.TYPE_ADMOB);
		// A fourth error in total is expected to exceed what reset forgives, so Admob stays out
		// even with a loaded ad.
		assertNotEquals("Admob", latest());
	}
}
