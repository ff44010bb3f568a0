/*
 * Implements l for the sticker list. a(c_2) and b(c_2) log error.a, c() logs readiness, both
 * b(c_2) and a() call a_2.b(), and the other callbacks do nothing.
 */
package app.stickerpacks;

import android.util.Log;

import com.example.samplestickerapp.StickerPackListActivity;

import app.text.StringBuilderHelper;
import d.f.a.a_2;
import d.f.d.j1.c_2;
import d.f.d.l1.l;

public class InterstitialAdListener implements l {
    /**
     * The activity argument is accepted but not stored, so no callback touches the activity.
     */
    public InterstitialAdListener(StickerPackListActivity activity) {
    }

    @Override
    public void a(c_2 error) {
        Log.d("StickersListsActivity", StringBuilderHelper.newBuilderWith("Ad failed to load: ").append(error.a).toString());
    }

    @Override
    public void b(c_2 error) {
        Log.d("StickersListsActivity", StringBuilderHelper.newBuilderWith("Ad failed to show: ").append(error.a).toString());
        a_2.b();
    }

    @Override
    public void c() {
        Log.d("StickersListsActivity", "IS interstitial ready");
    }

    @Override
    public void a() {
        a_2.b();
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
