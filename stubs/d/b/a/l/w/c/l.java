// Stand-in for the image loader's downsampler: c is its downsample strategy option.
package d.b.a.l.w.c;

public class l {
    public static final l c = new l();
}
