// Stand-in for the ad mediation SDK that the code names only by its shrunk names (d.f.a, d.f.d),
// which no registry serves. Interstitial callbacks: a(c_2) load failed, b(c_2) show
// failed, c() ready, a() closed, b() opened, d() shown, e() clicked.
package d.f.d.l1;

import d.f.d.j1.c_2;

public interface l {
    void a(c_2 error);

    void b(c_2 error);

    void c();

    void a();

    void b();

    void d();

    void e();
}
