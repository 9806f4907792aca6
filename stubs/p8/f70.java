/*
 * Stand-in for a Google Mobile Ads internal (shaded in Google Play services; not served under this
 * name): the smallest declaration that the merged plumbing in app/screen/ComponentBuilder.java compiles against.
 * The app never reaches it.
 */
package p8;

public class f70 extends ea0 {
    public f70(d70 app, r61 a, td.e0_2 b, com.google.gson.internal.b_2 c, b9.d_2 d, ng0 e, zd0 f, n7.z g, j71 h, o61 i) {
    }
}
