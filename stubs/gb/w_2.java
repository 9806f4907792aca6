/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: the
 * placeholder provider of a deferred component.
 */
package gb;

public final class w_2 {
    public static final ec.b_2 a = new ec.b_2() {
    };
}
