// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. Holds the interstitial listener of one mediated network.
package d.f.d;

import d.f.d.l1.l;

public class y {
    public static final y INSTANCE = new y();
    public l listener;

    public static y f() {
        return INSTANCE;
    }

    public void a(l listener) {
        this.listener = listener;
    }
}
