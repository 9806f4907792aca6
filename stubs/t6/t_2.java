/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: the
 * transport implementation and its context.
 */
package t6;

public final class t_2<T> implements q6.f_2<T> {
    public r_2 a;
}
