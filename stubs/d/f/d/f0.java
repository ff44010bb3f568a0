// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. A banner view.
package d.f.d;

import android.app.Activity;
import android.widget.FrameLayout;

import d.f.d.l1.b_2;

public class f0 extends FrameLayout {
    public final w size;
    public b_2 listener;
    public boolean destroyed;

    public f0(Activity activity, w size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(b_2 listener) {
        this.listener = listener;
    }
}
