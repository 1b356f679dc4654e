// Stand-in for one of the image loader's downsample strategies.
package d.b.a.l.w.c;

public class i {
}
