/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: a
 * transport context, which makes a job of a priority.
 */
package t6;

public final class r_2 {
    public q_2 e(q6.d_2 priority) {
        return new q_2();
    }
}
