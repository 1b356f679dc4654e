// Stand-in for the ad SDK's mediation adapter creator (plain: there are no adapters).
package d.c.b.a.e.a;

public class fb {
}
