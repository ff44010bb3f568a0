/*
 * Runs the main screen: a two-page sticker ViewPager with custom tab views, a side drawer, a
 * search field that widens on focus, and a container stacking two banner views, while spreading
 * interstitials over three ad networks. onCreate builds the views, loads the Facebook banner below
 * the ironSourceBanner view, registers Unity Ads and preloads its "video" placement, and loads a
 * first Facebook interstitial. Selecting the second page calls showInterstitial, which takes the
 * g0 path when g0.s().m() is true, otherwise Unity's "video" placement if ready, otherwise the
 * loaded Facebook interstitial; a Unity error also falls back to Facebook. onResume and onPause
 * share one Handler for a delayed rating prompt and interstitial reload. Tapping add on a pack
 * sends the enable-sticker-pack intent to the messaging app.
 */
package com.example.samplestickerapp;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.stickerpacks.AppConfig;
import app.stickerpacks.FacebookAdListener;
import app.stickerpacks.BannerAdListener;
import app.stickerpacks.StickerPack;
import app.stickerpacks.StickerPackListAdapter;
import app.adapter.StickerPagerAdapter;
import app.activity.BaseActivity;
import app.ratedialog.RateDialog;
import app.prefs.Analytics;
import app.prefs.SharedPrefs;
import com.example.samplestickerapp.Activities.HowToUseActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.tabs.TabLayout;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import d.f.d.f0;
import d.f.d.g0;
import d.f.d.k1.i;
import d.f.d.w;
import d.f.d.y;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class StickerPackListActivity extends BaseActivity implements
        StickerPackListAdapter.OnAddClickListener, ViewPager.OnPageChangeListener {
    /**
     * Request code that tags the add-pack intent launched in addStickerPack, so its result comes
     * back under 200.
     */
    public static final int ADD_PACK = 200;

    /**
     * Slides the drawer in from the start edge with animation; the lint suppression is there
     * because Gravity.START is not among the constants lint expects for openDrawer.
     */
    @SuppressLint("WrongConstant")
    public void onMenuClick(View view) {
        drawerLayout.openDrawer(Gravity.START, true);
    }

    public DrawerLayout drawerLayout;
    public StickerPagerAdapter stickerPagerAdapter;
    public ViewPager stickerPager;
    public TabLayout tabLayout;
    public EditText searchEditText;

    /**
     * Holds both banners: the ironSourceBanner view at child index 0 and the Facebook AdView laid
     * out below it.
     */
    public RelativeLayout bannerAdContainer;
    public BannerView unityBannerView;


    /**
     * Current Facebook interstitial; each load replaces it, and a dismiss or onDestroy nulls it;
     * showFacebookInterstitial checks it before showing.
     */
    public InterstitialAd fbInterstitialAd;

    public AdView fbBannerAd;


    /**
     * View returned by d.f.a.a_2.a(this, w.d) in onCreate, placed in bannerAdContainer and handed
     * back to d.f.a.a_2.a in onDestroy.
     */
    public f0 ironSourceBanner;
    public RateDialog ratingDialog;

    public UnityBannerListener unityBannerListener = new UnityBannerListener();
    /**
     * Registered with UnityAds in onCreate and removed in onDestroy, so the SDK stops calling back
     * into a destroyed activity.
     */
    public UnityInterstitialListener unityInterstitialListener = new UnityInterstitialListener();
    /**
     * Created on the main thread with the activity, so posted tasks run on the UI thread; it
     * carries the 12-second task from onResume, and onPause clears it.
     */
    public final Handler handler = new Handler();

    /**
     * All three arrays are indexed by tab position and must have one entry per tab; the onCreate
     * loop runs to getTabCount, so a third tab would overflow them. Both icon arrays hold the same
     * drawables, so only text colour marks the active tab.
     */
    public int[] inactiveTabIcons = {R.drawable.home, R.drawable.favourite};
    public int[] tabTitles = {R.string.tab1, R.string.tab2};
    public int[] activeTabIcons = {R.drawable.home, R.drawable.favourite};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);

        ratingDialog = new RateDialog(this);

        tabLayout = findViewById(R.id.tlStickers);

        stickerPager = findViewById(R.id.sticker_pager);
        // Linked before the adapter is set; the TabLayout rebuilds its tabs when setAdapter runs,
        // so the tabs exist by the custom-view loop below.
        tabLayout.setupWithViewPager(stickerPager);


        drawerLayout = findViewById(R.id.drawer);

        // With this behaviour only the visible page's fragment reaches RESUMED; the other stays
        // STARTED.
        stickerPagerAdapter = new StickerPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        stickerPager.setAdapter(stickerPagerAdapter);


        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        // The TabLayout's first child is its internal tab strip; the instanceof guard skips the
        // dividers if that layout differs. A 1x1 gray drawable with 40 px padding draws a thin
        // line between the tabs.
        View firstChild = tabLayout.getChildAt(0);
        if (firstChild instanceof LinearLayout) {
            LinearLayout tabStrip = (LinearLayout) firstChild;
            tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.gray));
            drawable.setSize(1, 1);
            tabStrip.setDividerPadding(40);
            tabStrip.setDividerDrawable(drawable);
        }
        //banner
        //fb banner
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
            fbBannerAd = null;
        }
        // Tablets get the 90-high banner, phones the 50-high one.
        boolean isTabletDevice = getResources().getBoolean(R.bool.is_tablet);
        String fb_banner_id = getResources().getString(R.string.fb_banner_id);
        fbBannerAd = new AdView(this,
                fb_banner_id,
                isTabletDevice ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(fbBannerAd);
        fbBannerAd.setAdListener(new FacebookAdListener(this));
        fbBannerAd.loadAd();


        //init ironsource and unity
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", AppConfig.unityTestMode.booleanValue(), AppConfig.unityPerPlacementLoad.booleanValue());
        d.f.a.a_2.b(this, AppConfig.ironSourceAppKey);

        d.f.a.a_2.e(this);
        ironSourceBanner = d.f.a.a_2.a(this, w.d);

        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);


        // Inserted at index 0, above the Facebook AdView, at full width.
        bannerAdContainer.addView(ironSourceBanner, 0, layout);
        // A generated id is needed because the view has no id of its own, and the BELOW rule on
        // the next line refers to it; the cast holds because RelativeLayout gave the AdView
        // RelativeLayout params when it was added without any.
        ironSourceBanner.setId(View.generateViewId());
        ((RelativeLayout.LayoutParams) fbBannerAd.getLayoutParams()).addRule(RelativeLayout.BELOW, ironSourceBanner.getId());

        // Keeps the stacked banners pinned to the top of the container.
        bannerAdContainer.setGravity(Gravity.TOP);
        ironSourceBanner.setBannerListener(new BannerAdListener(this));
        // Interstitial

        app.stickerpacks.InterstitialAdListener ironSourceInterstitialListener = new app.stickerpacks.InterstitialAdListener(this);
        // registers the interstitial listener with the IronSource SDK
        g0 ironSource = g0.s();
        ironSource.f.a(d.f.d.j1.d_2.a_2.API, "setInterstitialListener(ISListener)", 1);
        ironSource.g.b = ironSourceInterstitialListener;
        y.f().a(ironSourceInterstitialListener);
        d.f.d.n.b().a(ironSourceInterstitialListener);
        d.f.a.a_2.b();
        UnityAds.addListener(unityInterstitialListener);
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", AppConfig.unityTestMode.booleanValue(), AppConfig.unityPerPlacementLoad.booleanValue());
        // Preloads the "video" placement so that showInterstitial can find it ready later; it is
        // reloaded after each finish.
        UnityAds.load("video");


        // First Facebook load, so a fallback can be ready before the delayed reload in onResume.
        loadFacebookInterstitial();


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        searchEditText = findViewById(R.id.et_search);
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Widths are in pixels. With focus the field takes the screen width minus 110,
                // e.g. 1080 gives 970; without focus it shrinks back to 60. requestLayout makes
                // the new width take effect.
                int width = getWindowManager().getDefaultDisplay().getWidth();
                ViewGroup.LayoutParams editTextParams = searchEditText.getLayoutParams();

                if (hasFocus) {
                    editTextParams.width = width - 110;
                } else {
                    editTextParams.width = 60;
                }

                searchEditText.setLayoutParams(editTextParams);
                searchEditText.requestLayout();
            }
        });

        // Registers this activity for page changes so that onPageSelected restyles the tabs and shows an
        // interstitial on moving to the second tab.
        stickerPager.addOnPageChangeListener(this);

        // Gives each tab an inflated view holding its title and icon; tab 0 starts with the active
        // colour to match the page shown first.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // Inflated with a null root, so layout params in item_tab's root are not applied; the
            // TabLayout supplies its own.
            LinearLayout tabView = (LinearLayout) layoutInflater.inflate(R.layout.item_tab, null);
            TextView tv_tab = tabView.findViewById(R.id.tv_tab);
            ImageView iv_tab = tabView.findViewById(R.id.iv_tab);
            tv_tab.setText(getResources().getString(tabTitles[i]));
            if (i == 0) {
                tv_tab.setTextColor(getResources().getColor(R.color.baseColor));
                iv_tab.setImageResource(activeTabIcons[i]);
            } else
                iv_tab.setImageResource(inactiveTabIcons[i]);

            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Every selection of page 1 tries an interstitial, so switching back and forth can show one
     * each time. Only positions 0 and 1 are restyled, swapping which tab's text gets baseColor;
     * the custom views looked up here are the ones set in onCreate.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            showInterstitial();
        }

        if (position == 0) {

            ImageView iv_tab = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_tab);
            TextView tv_tab = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab);
            ImageView iv_tab_inactive = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_tab);
            TextView tv_tab_inactive = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tab);
            iv_tab.setImageResource(activeTabIcons[0]);
            iv_tab_inactive.setImageResource(inactiveTabIcons[1]);
            tv_tab.setTextColor(getResources().getColor(R.color.baseColor));
            tv_tab_inactive.setTextColor(getResources().getColor(R.color.inactiveAddButtonColor));
        } else if (position == 1) {
            ImageView iv_tab = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_tab);
            TextView tv_tab = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tab);
            ImageView iv_tab_inactive = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_tab);
            TextView tv_tab_inactive = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab);
            iv_tab.setImageResource(activeTabIcons[1]);
            iv_tab_inactive.setImageResource(inactiveTabIcons[0]);
            tv_tab.setTextColor(getResources().getColor(R.color.baseColor));
            tv_tab_inactive.setTextColor(getResources().getColor(R.color.inactiveAddButtonColor));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Handles drawer items by view id; any other id reaches default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.how_to_use:
                Intent intent = new Intent(this, HowToUseActivity.class);
                startActivity(intent);
                break;

            case R.id.share:
                shareApp();
                break;

            case R.id.rate_us:
                rateApp();
                break;

            case R.id.privacy_policy:
                openPrivacyPolicy();
                break;

            default:
                break;
        }
    }

    /**
     * Each ad is released under a null guard and its field cleared, so a second call does no harm;
     * the Unity listener is removed before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
            fbBannerAd = null;
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
            fbInterstitialAd = null;
        }

        if (unityBannerView != null) {
            unityBannerView.removeAllViews();
            unityBannerView = null;
        }

        if (ironSourceBanner != null) {
            d.f.a.a_2.a(ironSourceBanner);
            ironSourceBanner = null;
        }
        UnityAds.removeListener(unityInterstitialListener);


        super.onDestroy();
    }


    /***************************************** Ads *****************************************************/

    @Override
    public void onPause() {
        super.onPause();
        d.f.a.a_2.a(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        d.f.a.a_2.c(this);

        // Twelve seconds after each resume the rating dialog opens unless "isRated" is stored, and
        // a fresh Facebook interstitial is loaded, replacing any loaded one; onPause cancels it.
        handler.postDelayed(new Runnable() {
            public void run() {
                // A missing "isRated" key reads as false, so the dialog shows until that flag is
                // stored.
                if (!SharedPrefs.getInstance(StickerPackListActivity.this).preferences.getBoolean("isRated", false))
                    try {
                        // Any exception from showing the dialog is printed and swallowed, so the
                        // interstitial reload below still runs.
                        ratingDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                loadFacebookInterstitial();
            }
        }, 12000);
    }

    /**
     * Sized to the full screen width from the display metrics, 50 high; e.g. a 1080 px wide
     * display gives a 1080x50 banner for the "unity_banner" placement.
     */
    public BannerView createUnityBanner() {
        return new BannerView(this, "unity_banner", new UnityBannerSize(getResources().getDisplayMetrics().widthPixels, 50));
    }

    /**
     * Tries one network per call, in order: the g0 path, Unity's "video" placement, then Facebook.
     * Failures inside the g0 path are reported through ironSource.g.b, and this method then tries
     * neither Unity nor Facebook.
     */
    public void showInterstitial() {
        if (g0.s().m()) {
            // shows the IronSource interstitial, reporting failures to its listener
            g0 ironSource = g0.s();
            ironSource.f.a(d.f.d.j1.d_2.a_2.API, "showInterstitial()", 1);
            try {
                // When F is set nothing is shown and code 510 with the demand-only message is
                // reported; when l() is false the initialization message is reported instead.
                if (ironSource.F) {
                    ironSource.f.a(d.f.d.j1.d_2.a_2.API,
                            "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead",
                            3);
                    ironSource.g.b(new d.f.d.j1.c_2(510,
                            "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead"));
                } else if (!ironSource.l()) {
                    ironSource.g.b(d.f.a.a_2.a("showInterstitial can't be called before the Interstitial ad unit initialization completed successfully",
                            "Interstitial"));
                } else {
                    // A null placement from c() is reported as code 1020; otherwise its b value is
                    // passed to e.
                    i placement = ironSource.c();
                    if (placement != null) {
                        ironSource.e(placement.b);
                    } else {
                        ironSource.g.b(new d.f.d.j1.c_2(1020, "showInterstitial error: empty default placement in response"));
                    }
                }
            } catch (Exception e) {
                // Any exception is logged and reported as code 510 carrying the exception's
                // message.
                ironSource.f.a(d.f.d.j1.d_2.a_2.API, "showInterstitial()", e);
                ironSource.g.b(new d.f.d.j1.c_2(510, e.getMessage()));
            }
        } else {
            // Relies on the "video" preload from onCreate and the reload after each finish; if the
            // placement is not ready, Facebook is tried, and it may log and decline as well.
            if (UnityAds.isReady("video")) {
                UnityAds.show(this, "video");
            } else {
                showFacebookInterstitial();
            }
        }
    }


    /**
     * Only logs; no banner in the shown code is given this listener.
     */
    public class UnityBannerListener implements BannerView.IListener {

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            Log.d("StickersListsActivity", "Unity Banner Error" + errorInfo);
        }

        @Override
        public void onBannerLoaded(BannerView bannerView) {
            Log.d("StickersListsActivity", "Unity Banner Loaded");
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }


    public class UnityInterstitialListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d("StickersListsActivity", "Unity Interstitial start");
        }

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d("StickersListsActivity", "Unity ready Placement=" + placementId);
        }

        /**
         * Any Unity error falls back to the Facebook interstitial, which shows only if one is
         * loaded and valid.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.d("StickersListsActivity", "Unity Interstitial Error" + error + " Message " + message);
            showFacebookInterstitial();  //FB
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.d("StickersListsActivity", "Unity Interstitial finish");
            // Only the "video" placement is reloaded after finishing; other placements are left
            // alone.
            if (placementId.equals("video")) {
                UnityAds.load("video");
            }
        }
    }


    /**
     * Called from onCreate and from the delayed task in onResume; each call builds a new listener
     * bound to the new ad.
     */
    public final void loadFacebookInterstitial() {
        // Destroy existing ad if available (to start loading a fresh ad)
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
            fbInterstitialAd = null;
        }


        String fb_interstitial_id = getResources().getString(R.string.fb_interstitial_id);
        fbInterstitialAd = new InterstitialAd(this, fb_interstitial_id);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d("StickersListsActivity", "FB Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("StickersListsActivity", "FB Interstitial ad dismissed.");
                // A dismissed ad cannot be shown again, so it is released and the field, if it
                // still holds it, set to null; showFacebookInterstitial then refuses until the next load.
                ad.destroy();
                // The identity check matters: if a newer ad was loaded while this one was on
                // screen, the field holds the newer object and must not be cleared.
                if (fbInterstitialAd == ad) {
                    fbInterstitialAd = null;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("StickersListsActivity", "FB Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("StickersListsActivity", "FB Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("StickersListsActivity", "FB Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("StickersListsActivity", "FB Interstitial ad impression logged!");
            }
        };


        fbInterstitialAd.setAdListener(interstitialAdListener);
        fbInterstitialAd.loadAd();
    }


    /**
     * Shows only an ad that exists, has loaded and has not been invalidated; any other case logs
     * and returns without reloading, leaving the next load to onResume's delayed task.
     */
    public final void showFacebookInterstitial() {
        // check if ad is loaded and valid
        if (fbInterstitialAd == null || !fbInterstitialAd.isAdLoaded()) {
            Log.d("StickersListsActivity", "FB Interstitial not ready to load!");
            return;
        }
        // A loaded ad can be invalidated later, so the load check alone is not enough.
        if (fbInterstitialAd.isAdInvalidated()) {
            Log.d("StickersListsActivity", "FB Interstitial invalidated");
            return;
        }

        // Show the ad
        fbInterstitialAd.show();
    }


    @Override
    public void onAddClick(StickerPack item) {
        addStickerPack(item.identifier, item.name);
    }

    /**
     * Asks the messaging app to add the pack through its public intent; a Toast tells when that
     * app isn't installed.
     */
    public void addStickerPack(String identifier, String name) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        // Names the content-provider authority, built from this app's package name plus
        // ".stickercontentprovider", through which the receiving app reads the pack.
        intent.putExtra("sticker_pack_authority", getPackageName() + ".stickercontentprovider");
        intent.putExtra("sticker_pack_name", name);
        // Logged before the launch, so attempts are counted even when the messaging app is not
        // installed.
        Analytics.INSTANCE.logBundleAdded(this, name);
        try {
            // Throws ActivityNotFoundException when no installed activity handles the action,
            // which the catch turns into the Toast.
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.messaging_app_not_installed, Toast.LENGTH_LONG).show();
        }
    }


}
