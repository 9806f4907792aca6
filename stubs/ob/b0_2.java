/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: a
 * crash report.
 */
package ob;

public final class b0_2 {
}
