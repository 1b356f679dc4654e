// Stand-in for AndroidX's ActivityCompat: b is its permission delegate setting, none by default.
package c.i.b;

public class b_2 {
    public static int b;
}
