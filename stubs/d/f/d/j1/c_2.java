// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. An error: code and message.
package d.f.d.j1;

public class c_2 {
    public final String a;
    public final int b;

    public c_2(int code, String message) {
        b = code;
        a = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + b + ", errorMessage:" + a;
    }
}
