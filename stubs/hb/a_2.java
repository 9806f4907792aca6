/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: a
 * thread factory's priority and StrictMode policy.
 */
package hb;

import android.os.StrictMode;

public final class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
