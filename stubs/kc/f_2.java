/*
 * Stand-in for a Firebase internal (Firebase is not served), under the R8 name that the merged
 * plumbing in app/listeners/ActionHandlers.java compiles against; the app never reaches it: the
 * library-version component and its extractor type.
 */
package kc;

public final class f_2 {
    public interface a_2 {
        String d(Object context);
    }
}
