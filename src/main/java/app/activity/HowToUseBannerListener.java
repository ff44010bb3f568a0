/*
 * Banner callback for the how-to-use screen. A success only logs. A failure rebuilds the banner
 * from scratch on the UI thread and gives the new view the activity's bannerListener, so a later
 * failure of that listener repeats the same replacement.
 */
package app.activity;

import android.util.Log;
import android.view.Gravity;

import com.example.samplestickerapp.Activities.HowToUseActivity;

import d.f.d.j1.c_2;
import d.f.d.l1.b_2;

public class HowToUseBannerListener implements b_2 {

    public final HowToUseActivity activity;

    public HowToUseBannerListener(HowToUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("HowToUseActivity", "IS Banner Loaded");
    }

    @Override
    public void a(c_2 adError) {
        // Replace the failed banner with a newly created banner view
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the container first drops the failed view so only the new banner
                // remains.
                activity.bannerContainer.removeAllViews();
                activity.unityBannerView = activity.createUnityBanner();
                activity.unityBannerView.setListener(activity.bannerListener);
                activity.bannerContainer.addView(activity.unityBannerView);
                activity.bannerContainer.setGravity(Gravity.TOP);
                // Loading starts only after the listener is set and the view attached, so its
                // callbacks reach the activity's listener.
                activity.unityBannerView.load();
            }
        });
        Log.d("HowToUseActivity", "IS Banner Failed " + adError);
    }

    @Override
    public void b() {
    }
}
