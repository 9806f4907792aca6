/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: a
 * transport.
 */
package q6;

public interface f_2<T> {
}
