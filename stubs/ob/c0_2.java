/*
 * Stand-in for a Firebase internal (Firebase is not served), under the R8 name that the merged
 * plumbing in app/listeners/ActionHandlers.java compiles against; the app never reaches it: the
 * crash report's immutable list.
 */
package ob;

import java.util.ArrayList;
import java.util.List;

public final class c0_2<E> {
    public final List<E> items;

    public c0_2(List<E> items) {
        this.items = new ArrayList<>(items);
    }
}
