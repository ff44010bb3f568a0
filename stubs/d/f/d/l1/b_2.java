// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. Banner callbacks: a() loaded, a(c_2) failed, b() clicked.
package d.f.d.l1;

import d.f.d.j1.c_2;

public interface b_2 {
    void a();

    void a(c_2 error);

    void b();
}
