/*
 * Stand-in for a Google Mobile Ads internal (shaded in Google Play services; not served under this
 * name): the smallest declaration that the merged plumbing in app/screen/AdLoaderHelper.java compiles against.
 * The app never reaches it.
 */
package p8;

public interface e0_2 {
    void c(y6_2 format);

    void e(r71 buffer, int size);

    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
