// Stand-in for the shake detector library's shake callback.
package e.a.a.a.a;

public interface c_2 {
    /** A shake was detected. */
    void a();
}
