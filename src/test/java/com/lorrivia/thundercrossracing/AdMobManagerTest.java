/*
 * Checks AdMobManager's banner, interstitial and rate-us dialog under Robolectric by driving its
 * static calls and reading back views, started intents and messages logged under the "Unity" tag.
 * Before each test a fresh activity is bound as both context and activity, and only then is
 * InitAdmob called. The helpers layout and pressRateUs find the banner container and click a
 * rate-us button, and UnityHostExample reuses both.
 */
package com.lorrivia.thundercrossracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
	/**
	 * Web store page that the fallback test makes resolvable, so the test can tell it apart from
	 * the market URI.
	 */
	private static final String WEB = "http://play.google.com/store/apps/details?id=com.lorrivia.thundercrossracing";
	private Activity game;

	@Before
	public void bind() {
		// setup() runs the activity through create, start and resume, so its content root exists
		// before InitAdmob runs.
		game = Robolectric.buildActivity(Activity.class).setup().get();
		AdMobManager.SetContext(game);
		AdMobManager.SetActivity(game);
		AdMobManager.InitAdmob();
	}

	/**
	 * Takes the last child of the content root as the banner container, so the cast fails if any
	 * view is added after InitAdmob's.
	 */
	static LinearLayout layout(Activity game) {
		ViewGroup content = game.findViewById(android.R.id.content);
		return (LinearLayout) content.getChildAt(content.getChildCount() - 1);
	}

	/**
	 * The button index counts children of the dialog's first content view; the tests use 1 for
	 * Rate and 2 for the choice that only closes.
	 */
	static Dialog pressRateUs(int button) {
		AdMobManager.ShowRateUs();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = dialog.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
		return dialog;
	}

	@Test
	public void initAdmobAddsVerticalLayoutThatIsGone() {
		assertEquals(LinearLayout.VERTICAL, layout(game).getOrientation());
		assertEquals(View.GONE, layout(game).getVisibility());
	}

	@Test
	public void showBannerThenHideBanner() {
		AdMobManager.HideBanner();
		AdMobManager.ShowBanner();
		// Keeps the first banner so the test can see that a second ShowBanner destroys it (a null
		// background) and leaves just one child.
		View first = layout(game).getChildAt(0);
		AdMobManager.ShowBanner();
		assertNull(first.getBackground());
		assertEquals(1, layout(game).getChildCount());
		assertEquals(View.VISIBLE, layout(game).getVisibility());
		assertTrue(layout(game).getChildAt(0) instanceof AdView);
		AdMobManager.HideBanner();
		assertEquals(0, layout(game).getChildCount());
		assertEquals(View.GONE, layout(game).getVisibility());
	}

	@Test
	public void showInterstitialShowsItOnceLoaded() {
		AdMobManager.ShowInterstitial();
		// Interstitial loading is posted to the main looper, so isLoaded stays false and nothing
		// shows until the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AdMobManager.mInterstitial.isLoaded());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateOpensMarketAndTellsUnity() {
		Dialog dialog = pressRateUs(1);
		assertEquals("Rate Thunder Cross Racing", shadowOf(dialog).getTitle());
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.lorrivia.thundercrossracing", started.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
		// The expected text is the game object, method and message joined by spaces, as logged by
		// UnityPlayer.
		assertEquals("AdmobRateUS OnRateUsTrue true", ShadowLog.getLogsForTag("Unity").get(0).msg);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateFallsBackToWebPageWithoutMarketApp() {
		// With activity checking on, starting an intent that nothing resolves throws; only the web
		// intent gets a ResolveInfo, so the market intent fails and the web page opens, and Unity
		// is still told just once.
		shadowOf(game.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB));
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		pressRateUs(1);
		assertEquals(WEB, shadowOf(game).getNextStartedActivity().getDataString());
		assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
	}

	@Test
	public void noThanksOnlyCloses() {
		Dialog dialog = pressRateUs(2);
		assertFalse(dialog.isShowing());
		// A null result means no activity was started at all.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
	}
}
