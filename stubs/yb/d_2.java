/*
 * Stand-in for a Firebase internal (Firebase is not served), under the R8 name that the merged
 * plumbing in app/listeners/ActionHandlers.java compiles against; no job of the app reaches it: a JSON
 * encoder.
 */
package yb;

public final class d_2 {
}
