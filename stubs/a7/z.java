/*
 * Stand-in for a Firebase internal (Firebase is not served), under the R8 name that the merged
 * plumbing in app/listeners/ActionHandlers.java compiles against; the app never reaches it: the
 * event store and its function type.
 */
package a7;

public final class z {
    public static q6.b_2 C;

    public interface a_2 {
        Object b(Object input);
    }
}
