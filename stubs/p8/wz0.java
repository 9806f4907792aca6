/*
 * Stand-in for a Google Mobile Ads internal (shaded in Google Play services; not served under this
 * name): the smallest declaration that the merged plumbing in app/screen/AdLoaderHelper.java compiles against.
 * The app never reaches it.
 */
package p8;

public interface wz0 {
    void c(kb1 output, h_2 provider, n6_2 ids);

    void b(r71 buffer);
}
