// Stand-in for the shake detector library's options.
package e.a.a.a.a;

public class f {
    /** Keep detecting while the app is in the background. */
    public boolean a;
    /** Shakes that make one detection. */
    public int b;
    /** Longest pause, in ms, between the strong readings of one series. */
    public int c;
    /** Force, in g, that a reading must exceed to count. */
    public float d;
}
