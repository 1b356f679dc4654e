// Stand-in for AndroidX's RecyclerView (plain); A() is its label for error messages.
package androidx.recyclerview.widget;

public class RecyclerView {
    public String A() {
        return " " + super.toString();
    }
}
