// Stand-in for the ad SDK's ad client factory (plain: the stand-in loads no remote client).
package d.c.b.a.e.a;

public class jl2 {
}
