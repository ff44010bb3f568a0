// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. The SDK's state: no interstitial is ready and there is no
// default placement unless a test sets ready or placement itself.
package d.f.d;

import android.app.Activity;

import d.f.d.j1.c_2;
import d.f.d.j1.d_2;
import d.f.d.k1.i;
import d.f.d.l1.l;

public class g0 {
    public static final g0 INSTANCE = new g0();

    /** The logger. */
    public final d_2 f = new d_2();
    /** Hands interstitial events to the listener the app set. */
    public final ListenerHolder g = new ListenerHolder();
    /** Interstitials initialised in demand-only mode. */
    public boolean F;
    public boolean ready;
    public boolean initialised;
    public i placement;
    public String shownPlacement;
    public String appKey;
    public Activity resumedActivity;

    public static g0 s() {
        return INSTANCE;
    }

    public boolean m() {
        return ready;
    }

    public boolean l() {
        return initialised;
    }

    public i c() {
        return placement;
    }

    public void e(String placementName) {
        shownPlacement = placementName;
        ready = false;
    }

    public static class ListenerHolder {
        public l b;

        public void b(c_2 error) {
            if (b != null) {
                b.b(error);
            }
        }
    }
}
