/*
 * a() logs, and a(c_2) replaces whatever is in the activity's bannerAdContainer with a new
 * unityBannerView and loads it, while b() does nothing. State is shared only through the
 * activity's public fields, which this listener reads and overwrites.
 */
package app.stickerpacks;

import android.util.Log;
import android.view.Gravity;

import com.example.samplestickerapp.StickerPackListActivity;

import d.f.d.j1.c_2;
import d.f.d.l1.b_2;

public class BannerAdListener implements b_2 {
    public final StickerPackListActivity activity;

    public BannerAdListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("StickersListsActivity", "IS Banner Loaded");
    }

    @Override
    public void a(c_2 error) {
        // The view changes are posted to the UI thread, so the log after this call can run before
        // them.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.bannerAdContainer.removeAllViews();
                activity.unityBannerView = activity.createUnityBanner();
                // The listener is attached before load() so that the load's callbacks reach it.
                activity.unityBannerView.setListener(activity.unityBannerListener);
                activity.bannerAdContainer.addView(activity.unityBannerView);
                activity.bannerAdContainer.setGravity(Gravity.TOP);
                activity.unityBannerView.load();
            }
        });
        Log.d("StickersListsActivity", "IS Banner Failed " + error);
    }

    @Override
    public void b() {
    }
}
