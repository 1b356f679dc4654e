// Stand-in for AndroidX's Fragment (plain).
package androidx.fragment.app;

public class Fragment {
}
