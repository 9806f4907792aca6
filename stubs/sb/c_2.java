/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: the
 * forced sender and its transport.
 */
package sb;

public final class c_2 {
    public q6.f_2<ob.b0_2> h;
}
