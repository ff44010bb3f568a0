// Stand-in for a Play-services / Firebase internal that StringBuilderHelper names by its shrunk name,
// which no registry serves: a binder interface.
package d.d.b.b.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "d.d.b.b.e.a_2";

    abstract class a_3 extends Binder implements a_2 {
        /** The local object behind the binder, or one that hands the binder on; null for null. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
