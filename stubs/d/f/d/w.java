// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. Banner sizes; d is the standard banner.
package d.f.d;

public class w {
    public static final w d = new w(320, 50);

    public final int width;
    public final int height;

    public w(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
