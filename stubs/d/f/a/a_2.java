// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. It acts as a network with no ad to give: each banner or interstitial load
// answers the listener that the code set with a failure, posted on the main looper.
package d.f.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d.f.d.f0;
import d.f.d.g0;
import d.f.d.j1.c_2;
import d.f.d.w;

public class a_2 {
    /** Starts the SDK with the app key; the interstitial unit counts as initialised from then on. */
    public static void b(Context context, String appKey) {
        g0.s().appKey = appKey;
        g0.s().initialised = true;
    }

    /** Checks the integration for the activity; this stand-in has nothing to check. */
    public static void e(Activity activity) {
    }

    public static f0 a(Activity activity, w size) {
        return new f0(activity, size);
    }

    public static void a(f0 banner) {
        banner.destroyed = true;
        banner.removeAllViews();
    }

    public static void b(f0 banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener != null && !banner.destroyed) {
                banner.listener.a(new c_2(606, "No fill for the banner"));
            }
        });
    }

    public static void a(Activity activity) {
        g0.s().resumedActivity = null;
    }

    public static void c(Activity activity) {
        g0.s().resumedActivity = activity;
    }

    public static void b() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (g0.s().g.b != null) {
                g0.s().g.b.a(new c_2(509, "No fill for the interstitial"));
            }
        });
    }

    /** The error for a call to an ad unit before its initialisation completed. */
    public static c_2 a(String message, String adUnit) {
        return new c_2(508, adUnit + " - " + message);
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
