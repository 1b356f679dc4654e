// Stand-in for the ad SDK's precondition helper.
package d.c.b.a.a.x.b;

public class l0 {
    public static <T> T g(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
