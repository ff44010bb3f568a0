/*
 * Facebook ad listener for StickerPackListActivity that only logs clicks, loads and impressions.
 * On a load error it logs the message and then hands the activity's ironSourceBanner to a_2.b.
 */
package app.stickerpacks;

import android.util.Log;

import com.example.samplestickerapp.StickerPackListActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import app.text.StringBuilderHelper;
import d.f.a.a_2;
import d.f.d.f0;

public class FacebookAdListener implements AdListener {
    public final StickerPackListActivity activity;

    public FacebookAdListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("StickersListsActivity", "FB Ad clicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("StickersListsActivity", "FB Ad loaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("StickersListsActivity", StringBuilderHelper.newBuilderWith("Ad failed to load: ").append(adError.getErrorMessage()).toString());
        // The field is read once into a local, and when the activity has not set it the error is
        // only logged.
        f0 banner = activity.ironSourceBanner;
        if (banner != null) {
            a_2.b(banner);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("StickersListsActivity", "FB Ad impression");
    }
}
