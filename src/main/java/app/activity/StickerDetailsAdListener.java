/*
 * Ad listener for the sticker pack details screen, holding that activity. On a load error it hands
 * the activity's banner view to a_2.b when that view exists. Its other callbacks only log debug
 * messages under the screen's tag.
 */
package app.activity;

import android.util.Log;

import com.example.samplestickerapp.Activities.StickerPackDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import d.f.a.a_2;

public class StickerDetailsAdListener implements AdListener {

    public final StickerPackDetailsActivity activity;

    public StickerDetailsAdListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.d("StickerDetailsActivity", "Ad failed to load: " + adError.getErrorMessage());
        // No call is made while the activity's banner view is still null.
        if (activity.bannerView != null) {
            a_2.b(activity.bannerView);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        Log.d("StickerDetailsActivity", "FB Ad loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("StickerDetailsActivity", "FB Ad clicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("StickerDetailsActivity", "FB Ad impression");
    }
}
