/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: a
 * scheduled task.
 */
package hb;

public class i_2 {
    public static class b_2 {
    }
}
