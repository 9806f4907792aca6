/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: an
 * event's priority.
 */
package q6;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
