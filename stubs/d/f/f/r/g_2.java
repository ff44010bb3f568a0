// Stand-in for a Play-services / Firebase internal that StringBuilderHelper names by its shrunk name,
// which no registry serves: encodes a value for a URL.
package d.f.f.r;

import android.net.Uri;

public class g_2 {
    public static String b(String value) {
        return Uri.encode(value);
    }
}
