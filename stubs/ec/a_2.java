/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: the
 * deferred component and the listener told when its provider arrives.
 */
package ec;

public final class a_2 {
    public interface a_3 {
        void d(b_2 provider);
    }
}
