/*
 * Drives the ad code of the main, how-to and details screens. Left alone, each screen's Facebook
 * and mediation banners fail and a lone Unity banner remains; when both banners load, they stack.
 * Moving the main screen's pager to tab 1 shows an interstitial, and the tests cover which source
 * is chosen, failure messages, replacement of a dismissed Facebook interstitial and the lifecycle
 * calls each SDK receives. The SDK objects expose fields such as ready, loaded, shown and
 * destroyed, which the tests set and read directly.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.samplestickerapp.Activities.HowToUseActivity;
import com.example.samplestickerapp.Activities.StickerPackDetailsActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import app.stickerpacks.StickerPackLoader;
import d.f.d.f0;
import d.f.d.g0;
import d.f.d.k1.i;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    /** The Facebook banner and the mediation banner both failed: a Unity banner replaced them and failed too. */
    public void assertBannerFellBackToUnity(RelativeLayout container, BannerView unityBanner, BannerView.IListener listener, String tag) {
        // Exactly one child left shows that both earlier banners were removed, not merely hidden.
        assertEquals(1, container.getChildCount());
        assertSame(unityBanner, container.getChildAt(0));
        assertSame(listener, unityBanner.listener);
        // The full display width in pixels and height 50, as createUnityBanner builds it.
        assertEquals(application.getResources().getDisplayMetrics().widthPixels, unityBanner.size.width);
        assertEquals(50, unityBanner.size.height);
        // Each step of the fallback must have logged under the screen's own tag.
        assertTrue(logged(tag, "Ad failed to load: "));
        assertTrue(logged(tag, "IS Banner Failed "));
        assertTrue(logged(tag, "Unity Banner Error"));
    }

    /** The details screen of the first shipped pack, not yet created. */
    public ActivityController<StickerPackDetailsActivity> buildDetailsOfFirstPack() {
        Intent intent = new Intent(application, StickerPackDetailsActivity.class)
                .putExtra("sticker_pack", StickerPackLoader.load(application, StickerPackLoader.PACKS).get(0));
        return Robolectric.buildActivity(StickerPackDetailsActivity.class, intent);
    }

    @Test
    public void listScreenBannerFallsBackFromFacebookToMediationToUnity() {
        StickerPackListActivity activity = startMainScreen();
        // startMainScreen already idles the looper, so the failures have run by now.
        assertBannerFellBackToUnity(activity.bannerAdContainer, activity.unityBannerView, activity.unityBannerListener, "StickersListsActivity");
    }

    @Test
    public void howToAndDetailsBannersFallBackTheSameWay() {
        HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        // Idling the main looper lets the queued load failures run before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertBannerFellBackToUnity(howTo.bannerContainer, howTo.unityBannerView, howTo.bannerListener, "HowToUseActivity");

        StickerPackDetailsActivity details = buildDetailsOfFirstPack().setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertBannerFellBackToUnity(details.bannerContainer, details.unityBannerView, details.bannerListener, "StickerDetailsActivity");
    }

    /** Both banners hold a 50 px ad: the mediated one stands on top and the Facebook one below it. */
    public static void assertBannersStack(RelativeLayout container, View mediated, View facebook) {
        // Minimum heights of 50 give each banner a known size, so layout positions can be checked
        // without any ad content.
        mediated.setMinimumHeight(50);
        facebook.setMinimumHeight(50);
        // An exact 720 width with unconstrained height lets the container grow to hold both
        // banners.
        container.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        container.layout(0, 0, 720, container.getMeasuredHeight());
        assertEquals(0, mediated.getTop());
        assertEquals(50, facebook.getTop());
    }

    @Test
    public void bannersThatBothLoadStackOnEachScreen() {
        // Only created, with the looper never idled, so neither banner has been replaced yet.
        StickerPackListActivity list = buildMainScreen().create().get();
        assertBannersStack(list.bannerAdContainer, list.ironSourceBanner, list.fbBannerAd);
        HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class).create().get();
        assertBannersStack(howTo.bannerContainer, howTo.bannerView, howTo.adView);
        StickerPackDetailsActivity details = buildDetailsOfFirstPack().create().get();
        assertBannersStack(details.bannerContainer, details.bannerView, details.adView);
    }

    @Test
    public void secondTabShowsTheFirstReadyInterstitial() {
        StickerPackListActivity activity = startMainScreen();
        g0 mediation = g0.s();
        // A ready mediation interstitial with a placement is shown as soon as the pager lands on
        // tab 1.
        mediation.ready = true;
        mediation.placement = new i("DefaultInterstitial");
        activity.stickerPager.setCurrentItem(1, false);
        assertEquals("DefaultInterstitial", mediation.shownPlacement);

        // Each show needs a fresh move onto tab 1, so the pager first returns to tab 0.
        activity.stickerPager.setCurrentItem(0, false);
        // Unity's video placement is made ready and the load record cleared, so both the show and
        // the reload after it can be seen.
        UnityAds.readyPlacements.add("video");
        UnityAds.loadedPlacements.clear();
        activity.stickerPager.setCurrentItem(1, false);
        // It played to its end, and a finished "video" is loaded again.
        assertFalse(UnityAds.isReady("video"));
        assertEquals(Arrays.asList("video"), UnityAds.loadedPlacements);

        InterstitialAd facebook = activity.fbInterstitialAd;
        // A loaded but invalidated Facebook interstitial is skipped and logged; once invalidated
        // is cleared, the next visit to tab 1 shows it.
        facebook.loaded = facebook.invalidated = true;
        activity.stickerPager.setCurrentItem(0, false);
        activity.stickerPager.setCurrentItem(1, false);
        assertFalse(facebook.shown);
        assertTrue(logged("StickersListsActivity", "FB Interstitial invalidated"));
        facebook.invalidated = false;
        activity.stickerPager.setCurrentItem(0, false);
        activity.stickerPager.setCurrentItem(1, false);
        assertTrue(facebook.shown);
    }

    @Test
    public void mediationShowFailuresReachItsListener() {
        StickerPackListActivity activity = startMainScreen();
        g0 mediation = g0.s();
        // Setting both F and ready produces the demand-only failure message, which the listener
        // logs.
        mediation.ready = mediation.F = true;
        activity.stickerPager.setCurrentItem(1, false);
        assertTrue(logged("StickersListsActivity", "Ad failed to show: Interstitial was initialized in demand only mode"));

        // With nothing initialised, the called-before failure is logged instead.
        mediation.F = mediation.initialised = false;
        activity.stickerPager.setCurrentItem(0, false);
        activity.stickerPager.setCurrentItem(1, false);
        assertTrue(logged("StickersListsActivity", "Ad failed to show: Interstitial - showInterstitial can't be called before"));

        // Initialised but with no placement set, the show fails for the empty placement and
        // nothing is recorded as shown.
        mediation.initialised = true;
        activity.stickerPager.setCurrentItem(0, false);
        activity.stickerPager.setCurrentItem(1, false);
        assertTrue(logged("StickersListsActivity", "Ad failed to show: showInterstitial error: empty default placement in response"));
        assertNull(mediation.shownPlacement);
    }

    @Test
    public void unityErrorFallsBackToFacebookWhichIsReplacedAfterItCloses() {
        StickerPackListActivity activity = startMainScreen();
        InterstitialAd facebook = activity.fbInterstitialAd;
        facebook.loaded = true;
        // A no-fill error on the first registered Unity listener makes the screen show the already
        // loaded Facebook interstitial instead.
        UnityAds.listeners.get(0).onUnityAdsError(UnityAds.UnityAdsError.NO_FILL, "no fill");
        assertTrue(facebook.shown);

        // Dismissal destroys that ad and clears the field; within 12 seconds of looper time a new
        // instance takes its place.
        facebook.listener.onInterstitialDismissed(facebook);
        assertTrue(facebook.destroyed);
        assertNull(activity.fbInterstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNotNull(activity.fbInterstitialAd);
        assertNotSame(facebook, activity.fbInterstitialAd);
    }

    @Test
    public void pauseResumeAndDestroyReachTheAdSdks() {
        StickerPackListActivity activity = startMainScreen();
        // resumedActivity follows the main screen through pause and resume.
        assertSame(activity, g0.s().resumedActivity);
        mainScreen.pause();
        assertNull(g0.s().resumedActivity);
        mainScreen.resume();
        assertSame(activity, g0.s().resumedActivity);

        AdView banner = activity.fbBannerAd;
        InterstitialAd interstitial = activity.fbInterstitialAd;
        f0 mediationBanner = activity.ironSourceBanner;
        // Destroying the screen must destroy every ad it holds and null each field, the Unity
        // banner's included.
        mainScreen.pause().stop().destroy();
        assertTrue(banner.destroyed);
        assertTrue(interstitial.destroyed);
        assertTrue(mediationBanner.destroyed);
        assertNull(activity.fbBannerAd);
        assertNull(activity.fbInterstitialAd);
        assertNull(activity.ironSourceBanner);
        assertNull(activity.unityBannerView);

        // The how-to screen must pass its resume, pause and destroy on in the same way.
        ActivityController<HowToUseActivity> howTo = Robolectric.buildActivity(HowToUseActivity.class).setup();
        assertSame(howTo.get(), g0.s().resumedActivity);
        f0 howToBanner = howTo.get().bannerView;
        howTo.pause().stop().destroy();
        assertNull(g0.s().resumedActivity);
        assertTrue(howToBanner.destroyed);
        assertNull(howTo.get().adView);
    }
}
