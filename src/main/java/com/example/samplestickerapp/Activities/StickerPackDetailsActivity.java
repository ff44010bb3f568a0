/*
 * Reads the pack from the launching intent, shows its name, publisher and stickers in a
 * four-column grid, and logs a detail event with the pack's name. It then puts two banners into
 * one container: the Facebook AdView and a second banner obtained from a_2. The second banner is
 * placed first, and the AdView is laid out below it. onPause and onResume hand the activity to
 * a_2, and onDestroy releases each banner; the listeners given this activity receive the load
 * results.
 */
package com.example.samplestickerapp.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.activity.BaseActivity;
import app.activity.StickerDetailsAdListener;
import app.activity.StickerDetailsBannerListener;
import app.prefs.Analytics;
import app.stickerpacks.AppConfig;
import app.stickerpacks.StickerImageAdapter;
import app.stickerpacks.StickerPack;
import d.f.a.a_2;
import d.f.d.f0;
import d.f.d.w;

import sticker.wastickerapps.stickersforwhatsapp.R;

/**
 * Shows one pack, handed over in the extra "sticker_pack": its name, publisher and stickers, with
 * the same banners as the how-to screen.
 */
public class StickerPackDetailsActivity extends BaseActivity {
    public StickerPack stickerPack;
    public RecyclerView stickerList;
    public RelativeLayout bannerContainer;
    public AdView adView;
    public f0 bannerView;
    /**
     * The tests expect this to hold the Unity banner, using bannerListener, once both other
     * banners have failed; onDestroy clears it.
     */
    public BannerView unityBannerView;
    public UnityBannerListener bannerListener = new UnityBannerListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // The extra is required: without it stickerPack is null and the setText calls below throw
        // NullPointerException.
        stickerPack = getIntent().getParcelableExtra("sticker_pack");
        if (getSupportActionBar() != null) {
            // The Up arrow appears only when the opener sets show_up_button to true, which the
            // tests show the list row's tap does.
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
        }
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));
        stickerList.setAdapter(new StickerImageAdapter(getLayoutInflater(), R.drawable.sticker_placeholder,
                getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding), stickerPack));
        Analytics.INSTANCE.logEventDetail(this, stickerPack.name);

        bannerContainer = findViewById(R.id.bannerAdContainer);
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        // Tablets, flagged by the is_tablet resource, get the 90-high Facebook banner size; other
        // devices get the 50-high one.
        adView = new AdView(this, getResources().getString(R.string.fb_banner_id), isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.setAdListener(new StickerDetailsAdListener(this));
        adView.loadAd();

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", AppConfig.unityTestMode, AppConfig.unityPerPlacementLoad);
        a_2.b(this, AppConfig.ironSourceAppKey);
        a_2.e(this);
        bannerView = a_2.a(this, w.d);
        // Index 0 makes this banner the container's first child; the FrameLayout params are
        // converted to the RelativeLayout's own type when it is added.
        bannerContainer.addView(bannerView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RelativeLayout.BELOW needs an anchor with an id, so one is generated before the rule
        // that puts the AdView beneath it; the tests find this banner at top 0 and the AdView at
        // 50.
        bannerView.setId(View.generateViewId());
        ((RelativeLayout.LayoutParams) adView.getLayoutParams()).addRule(RelativeLayout.BELOW, bannerView.getId());
        bannerContainer.setGravity(Gravity.TOP);
        bannerView.setBannerListener(new StickerDetailsBannerListener(this));
    }

    @Override
    public void onDestroy() {
        // Each release is guarded and then the field is cleared, so a banner that was never made,
        // or is already released, is skipped.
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

    public BannerView createUnityBanner() {
        // Spans the display width in pixels at height 50, the size the tests check for the
        // fallback banner.
        return new BannerView(this, "unity_banner", new UnityBannerSize(getResources().getDisplayMetrics().widthPixels, 50));
    }

    /**
     * Only logs load results.
     */
    public class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            Log.d("StickerDetailsActivity", "Unity Banner Loaded");
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            Log.d("StickerDetailsActivity", "Unity Banner Error" + errorInfo);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }
}
