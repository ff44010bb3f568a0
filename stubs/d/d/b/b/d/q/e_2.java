// Stand-in for a Play-services / Firebase internal that StringBuilderHelper names by its shrunk name,
// which no registry serves: an argument check.
package d.d.b.b.d.q;

public class e_2 {
    /** Gives back the reference; a null one throws NullPointerException with the message. */
    public static <T> T c(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
