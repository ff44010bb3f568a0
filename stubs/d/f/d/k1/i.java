// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. A placement; b is its name.
package d.f.d.k1;

public class i {
    public final String b;

    public i(String name) {
        b = name;
    }
}
