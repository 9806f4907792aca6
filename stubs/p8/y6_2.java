/*
 * Stand-in for a Google Mobile Ads internal (shaded in Google Play services; not served under this
 * name): the smallest declaration that the merged plumbing in app/screen/AdLoaderHelper.java compiles against.
 * The app never reaches it.
 */
package p8;

public class y6_2 {
    public final long o;
    private final j5_2 builder;

    public y6_2(j5_2 builder) {
        this.builder = builder;
        this.o = builder.n;
    }

    public j5_2 a() {
        return builder;
    }
}
