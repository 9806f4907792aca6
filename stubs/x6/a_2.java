/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: its
 * Logcat helper.
 */
package x6;

import android.util.Log;

public final class a_2 {
    public static void f(String tag, String format, Object argument) {
        Log.w(tag, String.format(format, argument));
    }
}
