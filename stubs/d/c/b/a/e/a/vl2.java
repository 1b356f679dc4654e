// Stand-in for the ad SDK's client registry: j is the instance, b its client factory.
package d.c.b.a.e.a;

public class vl2 {
    public static final vl2 j = new vl2();

    public final jl2 b = new jl2();
}
