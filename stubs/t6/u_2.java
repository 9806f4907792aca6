/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: the
 * transport scheduler.
 */
package t6;

public final class u_2 {
    public void a(q_2 job, int attempt) {
    }
}
