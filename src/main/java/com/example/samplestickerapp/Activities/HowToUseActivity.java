/*
 * Shows the how-to-use layout with a stack of banner views in its bannerAdContainer. onCreate
 * builds an AdView sized for phone or tablet, adds it to the container and starts its load, and
 * initializes UnityAds. It then calls a_2 to get an f0 view, inserts that view ahead of the AdView
 * and positions the AdView beneath it. onPause and onResume pass the activity to a_2, and
 * onDestroy releases and nulls each banner field before the superclass runs.
 */
package com.example.samplestickerapp.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.stickerpacks.AppConfig;
import app.activity.BaseActivity;
import app.activity.HowToUseAdListener;
import app.activity.HowToUseBannerListener;

import d.f.a.a_2;
import d.f.d.f0;
import d.f.d.w;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class HowToUseActivity extends BaseActivity {
    public RelativeLayout bannerContainer;
    public AdView adView;
    public f0 bannerView;
    public BannerView unityBannerView;
    public UnityBannerListener bannerListener = new UnityBannerListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        bannerContainer = findViewById(R.id.bannerAdContainer);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The is_tablet resource picks the banner height: true gives a 90-high banner, false a
        // 50-high one.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        String bannerId = getResources().getString(R.string.fb_banner_id);
        adView = new AdView(this, bannerId, isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
        // Added without explicit params, so the RelativeLayout container gives the AdView
        // RelativeLayout.LayoutParams; the cast further down depends on that.
        bannerContainer.addView(adView);
        adView.setAdListener(new HowToUseAdListener(this));
        adView.loadAd();


        UnityAds.initialize(HowToUseActivity.this, "YOUR_UNITY_GAME_ID", AppConfig.unityTestMode, AppConfig.unityPerPlacementLoad);

        a_2.b(HowToUseActivity.this, AppConfig.ironSourceAppKey);
        a_2.e(HowToUseActivity.this);

        // Mediated banner goes first in the container, pinned to the top
        bannerView = a_2.a(HowToUseActivity.this, w.d);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(bannerView, 0, bannerParams);
        // The id must exist before the BELOW rule is added, because the rule stores this id, and a
        // view with no id could not be referenced.
        bannerView.setId(View.generateViewId());
        ((RelativeLayout.LayoutParams) adView.getLayoutParams()).addRule(RelativeLayout.BELOW, bannerView.getId());
        bannerContainer.setGravity(Gravity.TOP);
        bannerView.setBannerListener(new HowToUseBannerListener(this));
    }

    @Override
    public void onDestroy() {
        // Each field is checked for null and cleared after release, so a second pass over these
        // checks does nothing to views already released.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (unityBannerView != null) {
            unityBannerView.removeAllViews();
            unityBannerView = null;
        }
        if (bannerView != null) {
            a_2.a(bannerView);
            bannerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        a_2.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        a_2.c(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Width is the display width in pixels, so a 1080-pixel-wide screen yields new
     * UnityBannerSize(1080, 50) for placement "unity_banner".
     */
    public BannerView createUnityBanner() {
        int width = getResources().getDisplayMetrics().widthPixels;
        return new BannerView(this, "unity_banner", new UnityBannerSize(width, 50));
    }

    /**
     * Only load and failure are logged; clicks and leaving the app are ignored.
     */
    public class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            Log.d("HowToUseActivity", "Unity Banner Loaded");
        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            Log.d("HowToUseActivity", "Unity Banner Error" + errorInfo);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }
}
