// Stand-in for the shake detector library's detector: its options, stored options and receiver.
package e.a.a.a.a;

public class d_2 {
    public final f a;
    public a b;
    public b_2 c;

    public d_2(f options) {
        this.a = options;
    }
}
