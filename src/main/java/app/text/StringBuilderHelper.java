/*
 * Static helpers that build strings from parts, plus a few that wrap calls into e_2, a_2, g_2 and
 * a binder reader. The append methods change the StringBuilder they are given and return its full
 * contents, not just the added text.
 */
package app.text;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import d.d.b.b.d.q.e_2;
import d.d.b.b.g.a.i22;
import d.f.f.r.g_2;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringBuilderHelper {

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplication comes before division, and integer division truncates: value 7,
        // multiplier 3, divisor 2, offset 1 gives 21 / 2 = 10, plus 1 is 11. A zero divisor throws
        // ArithmeticException, and a large product overflows int.
        return (value * multiplier / divisor) + offset;
    }

    public static int offsetByLength(String s, int baseOffset) {
        // String.valueOf turns null into "null", so "abc" with 2 gives 5 and null with 2 gives 6.
        return String.valueOf(s).length() + baseOffset;
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * e_2.c is called with both arguments first. The RemoteException is returned, not thrown, and
     * carries neither the message nor t.
     */
    public static RemoteException newRemoteException(String context, Throwable t) {
        e_2.c(context, t);
        return new RemoteException();
    }

    public static d.d.b.b.e.a_2 readBinderInterface(Parcel parcel) {
        // The binder is read before recycle(), and after that the caller must not use the parcel.
        d.d.b.b.e.a_2 binderInterface = d.d.b.b.e.a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return binderInterface;
    }

    public static String concatNumberWithCapacity(int capacity, String prefix, int value) {
        // capacity is only the initial buffer size: longer results still build, and a negative
        // capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatNumbersWithCapacity(int capacity, String prefix, int value1, String separator, int value2) {
        return new StringBuilder(capacity).append(prefix).append(value1).append(separator).append(value2).toString();
    }

    public static String concatTwoWithCapacity(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatThreeWithCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String appendViewInfo(RecyclerView view, StringBuilder sb) {
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String value) {
        sb.append(parser.getPositionDescription());
        sb.append(value);
        return sb.toString();
    }

    public static StringBuilder appendFourToBuilder(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderWith(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * The map put runs only after both e_2.c calls return.
     */
    public static void putCheckedEntry(String s1, String s2, i22 v1, String s3, LinkedHashMap map, String key, i22 value) {
        e_2.c(s1, s2);
        e_2.c(v1, s3);
        map.put(key, value);
    }

    public static void logMessage(String a, String b, String c, String tag) {
        // The tag goes first, and the three parts are joined with no separator.
        d.f.a.a_2.f(tag, a + b + c);
    }

    public static void putEncodedValue(String value, HashMap map, String key) {
        // A null value throws NullPointerException on toString, and the map stores what g_2.b
        // returns, not the original string.
        map.put(key, g_2.b(value.toString()));
    }

    public static String concatFourWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatNumber(String prefix, int value) {
        return prefix + value;
    }
}
