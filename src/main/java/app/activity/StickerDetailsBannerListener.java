/*
 * Banner callback for the sticker pack details screen. Success is only logged. On failure it posts
 * work to the UI thread that empties the banner container and creates a fresh banner wired to the
 * activity's bannerListener. It then attaches that banner at the top of the container and loads
 * it, so repeated failures keep replacing the view.
 */
package app.activity;

import android.util.Log;
import android.view.Gravity;

import com.example.samplestickerapp.Activities.StickerPackDetailsActivity;

import d.f.d.j1.c_2;
import d.f.d.l1.b_2;

public class StickerDetailsBannerListener implements b_2 {

    public final StickerPackDetailsActivity activity;

    public StickerDetailsBannerListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("StickerDetailsActivity", "IS Banner Loaded");
    }

    @Override
    public void a(c_2 adError) {
        // Replace the failed banner with a newly created banner view
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing every child first means the new banner never sits beside the failed
                // one.
                activity.bannerContainer.removeAllViews();
                activity.unityBannerView = activity.createUnityBanner();
                activity.unityBannerView.setListener(activity.bannerListener);
                activity.bannerContainer.addView(activity.unityBannerView);
                activity.bannerContainer.setGravity(Gravity.TOP);
                // load() comes last so the new view already has its listener and parent when
                // results arrive.
                activity.unityBannerView.load();
            }
        });
        Log.d("StickerDetailsActivity", "IS Banner Failed " + adError);
    }

    @Override
    public void b() {
    }
}
