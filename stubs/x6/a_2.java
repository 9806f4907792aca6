/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; no job of the app reaches it: its
 * Logcat helper.
 */
package x6;

public final class a_2 {
    public static void f(String tag, String format, Object argument) {
        android.util.Log.w(tag, String.format(format, argument));
    }
}
