/*
 * Shows a banner ad, an interstitial ad and a rate-us dialog for a Unity player, keeping all of
 * its state in static fields shared by every call. Callers must first store the activity and
 * context with SetActivity and SetContext, then call InitAdmob before any banner call, since the
 * banner methods use the layout it creates. Each show or hide method posts its work through
 * runOnUiThread, so view changes run on the UI thread whichever thread makes the call.
 */
package com.lorrivia.thundercrossracing;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

@SuppressLint("NewApi") public class AdMobManager {

	/**
	 * Null until set, and every method dereferences these, so a call made before SetContext and
	 * SetActivity fails.
	 */
	static Context currentContext = null;
	static Activity currentActivity = null;
	
	public static void SetContext( Context con )
	{
		currentContext = con;	
	}
	
	public static Context GetContext()
	{
		return currentContext;
	}
	
	public static void SetActivity( Activity activity )
	{
		currentActivity = activity;	
	}
	
	public static Activity GetActivity()
	{
		return currentActivity;
	}
	
	// Admob
	private static AdView mAdView;
	static InterstitialAd mInterstitial;
	private static LinearLayout layout;
	private static ActionBar.LayoutParams params;
	
	/**
	 * Needs currentActivity set, and each call adds another layout to the activity and points
	 * layout at the newest one.
	 */
	public static void InitAdmob()
	{
	   	// Create the layout where banner will be added.
	   	layout = new LinearLayout(currentActivity);
	    layout.setOrientation(LinearLayout.VERTICAL);
	    // Add layout to the activity
	    params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT);
	    currentActivity.addContentView(layout,params);
	    // Hidden at first so the full-screen layout adds nothing to the screen until ShowBanner
	    // makes it visible.
	    layout.setVisibility(View.GONE);
	}

	public static void ShowBanner()
	{
		GetActivity().runOnUiThread(new Runnable()
	    {
	        public void run() {	        	
	            // Each call builds a new AdView, after removing and destroying the one before it.
	            // HideBanner removes and destroys whichever one mAdView holds.
	            if (mAdView != null) {
	            	layout.removeView(mAdView);
	            	mAdView.destroy();
	            }
	            mAdView = new AdView(currentContext);
		        mAdView.setAdSize(AdSize.SMART_BANNER);
		        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		    	AdRequest.Builder AdRequest_builder = new AdRequest.Builder();
		    	layout.addView(mAdView);
		    	// The layout becomes visible before the request is sent, so the space is shown
		    	// while the ad is still loading.
		    	layout.setVisibility(View.VISIBLE);		    	
		    	mAdView.loadAd(AdRequest_builder.build());
	        }
	    });
	}
	
	public static void HideBanner()
	{
		GetActivity().runOnUiThread(new Runnable()
	    {
	        public void run() {
	        	// The banner is taken out of the layout before it is destroyed, and the layout is
	        	// hidden again as it was after InitAdmob.
	        	layout.removeView(mAdView);
	        	layout.setVisibility(View.GONE);
	        	if (mAdView != null) {
	        		mAdView.destroy();
	        	}
	        }
	    });
	}
	
	public static void ShowRateUs() {
		
		GetActivity().runOnUiThread(new Runnable()
	    {
	        public void run() {
	        	final Dialog dialog = new Dialog(currentActivity);
	            dialog.setTitle("Rate Thunder Cross Racing");
	            LinearLayout ll = new LinearLayout(currentActivity);
	            ll.setOrientation(LinearLayout.VERTICAL);
	            TextView tvAlart = new TextView(currentActivity);
	            tvAlart.setText("If you enjoy using Thunder Cross Racing, please take a moment to rate it. Thanks for your support!");
	            tvAlart.setWidth(800);
	            tvAlart.setPadding(4, 0, 4, 4);
	            ll.addView(tvAlart);
	            
	            Button RateButton = new Button(currentActivity);
	            RateButton.setText("Rate");
	            RateButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
			    public void onClick(View v) {
			    	// The market scheme opens the store app on the listing named by this app's
			    	// package.
			    	Uri uri = Uri.parse("market://details?id=" + GetContext().getPackageName());
			        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			        // Needed because the activity is started from a stored Context, which may not
			        // be an activity.
			        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        try {
			            GetContext().startActivity(goToMarket);
			        } catch (ActivityNotFoundException e) {
			        	// No market app installed, open the store page in a browser instead
			        	Intent NewgoToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + GetContext().getPackageName()));
			        	NewgoToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            GetContext().startActivity(NewgoToMarket);
			        }
			        
			        // Reached only if one of the two store launches did not throw, and it tells
			        // the Unity object AdmobRateUS to run OnRateUsTrue before the dialog closes.
			        UnityPlayer.UnitySendMessage("AdmobRateUS", "OnRateUsTrue", "true");
			        dialog.dismiss();
			    }
				
				}); 
	            
	            ll.addView(RateButton);
	            Button NoThanksButton = new Button(currentActivity);
	            NoThanksButton.setText("No, thanks");
	            NoThanksButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Closes the dialog without sending any message to Unity.
						dialog.dismiss();
					}
				});
	            ll.addView(NoThanksButton);
	            dialog.setContentView(ll);
	            dialog.show();
	        }
	    });
	}
	
	public static void ShowInterstitial()
	{
		GetActivity().runOnUiThread(new Runnable()
	    {
	        public void run() {	        	
			    // A new interstitial is built and requested on every call, so each call makes its
			    // own network request.
			    mInterstitial = new InterstitialAd(currentContext);
			    mInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			    AdRequest adRequest= new AdRequest.Builder().build();
			    mInterstitial.loadAd(adRequest);
			    mInterstitial.setAdListener(new AdListener() {
			        @Override
			        public void onAdLoaded() {
			            // The ad is shown as soon as loading finishes, so the player sees it only
			            // after the request returns.
			            if (mInterstitial.isLoaded()) {
			                mInterstitial.show();
			            }
			        }
			        @Override
			        public void onAdClosed() {
			        }
			    });
	        }
	    });
	}
}
