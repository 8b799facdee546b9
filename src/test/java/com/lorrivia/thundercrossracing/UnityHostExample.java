/*
 * Makes the same calls a Unity host would, in order, against one Robolectric activity, and prints
 * what each one did instead of asserting it. It binds the activity, inits, shows and hides the
 * banner, lets the interstitial load and show, then presses Rate.
 */
package com.lorrivia.thundercrossracing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: does the Unity game's part, under Robolectric, and prints what each call did. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		// Sends log output to standard output, so the Unity messages print among the lines written
		// here.
		ShadowLog.stream = System.out;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		AdMobManager.SetContext(game);
		AdMobManager.SetActivity(game);
		AdMobManager.InitAdmob();
		// The container is fetched once; each print reads this same view, so it shows the state
		// after each call.
		ViewGroup layout = AdMobManagerTest.layout(game);
		print("InitAdmob", layout);
		AdMobManager.ShowBanner();
		print("ShowBanner", layout);
		AdMobManager.HideBanner();
		print("HideBanner", layout);

		AdMobManager.ShowInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("ShowInterstitial: loaded " + AdMobManager.mInterstitial.isLoaded()
				+ ", shown " + ShadowDialog.getLatestDialog().isShowing());

		System.out.println("ShowRateUs: " + shadowOf(AdMobManagerTest.pressRateUs(1)).getTitle() + ", Rate pressed");
		Intent started = shadowOf(game).getNextStartedActivity();
		// Flags print in hex: FLAG_ACTIVITY_NEW_TASK alone gives "flags 0x10000000".
		System.out.println("Rate started: " + started.getAction() + " " + started.getData()
				+ " flags 0x" + Integer.toHexString(started.getFlags()));
	}

	/**
	 * Prints one line such as "ShowBanner: layout VISIBLE, children: AdView"; any visibility other
	 * than VISIBLE, including INVISIBLE, is printed as GONE.
	 */
	private static void print(String call, ViewGroup layout) {
		StringBuilder children = new StringBuilder();
		for (int i = 0; i < layout.getChildCount(); i++) {
			children.append(' ').append(layout.getChildAt(i).getClass().getSimpleName());
		}
		System.out.println(call + ": layout " + (layout.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE")
				+ ", children:" + children);
	}
}
