/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: the
 * completer of a scheduled task (a: done, b: failed).
 */
package hb;

public class i_2$a extends i_2.b_2 {
    public void a(Object result) {
    }

    public void b(Exception failure) {
    }
}
