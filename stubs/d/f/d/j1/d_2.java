// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. The SDK's logger.
package d.f.d.j1;

import android.util.Log;

public class d_2 {
    public enum a_2 { API }

    /** Logs at level 0 (verbose) to 3 (error). */
    public void a(a_2 tag, String message, int level) {
        Log.println(Log.VERBOSE + level, tag.name(), message);
    }

    public void a(a_2 tag, String message, Throwable error) {
        Log.e(tag.name(), message, error);
    }
}
