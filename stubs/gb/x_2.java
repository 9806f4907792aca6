/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: a
 * deferred provider: its listener and its provider.
 */
package gb;

public final class x_2 {
    public ec.a_2.a_3 a;
    public ec.b_2 b = w_2.a;
}
