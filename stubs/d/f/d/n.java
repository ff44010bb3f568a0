// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. Holds the interstitial listener of one mediated network.
package d.f.d;

import d.f.d.l1.l;

public class n {
    public static final n INSTANCE = new n();
    public l listener;

    public static n b() {
        return INSTANCE;
    }

    public void a(l listener) {
        this.listener = listener;
    }
}
