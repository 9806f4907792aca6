/*
 * Stand-in for a Firebase internal (Firebase is not served), under the R8 name that the merged
 * plumbing in app/listeners/ActionHandlers.java compiles against; the app never reaches it: the
 * exception for a lock that could not be taken.
 */
package b7;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
