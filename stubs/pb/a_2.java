/*
 * Stand-in for a Firebase internal (Firebase is not served), under the R8 name that the merged
 * plumbing in app/listeners/ActionHandlers.java compiles against; the app never reaches it: the
 * crash-report JSON transform, its encoder, frame parser and object-parser type.
 */
package pb;

import android.util.JsonReader;

import java.io.IOException;

public final class a_2 {
    public static yb.d_2 a;

    /** Reads one frame; its fields are not kept. */
    public static Object a(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public interface a_3 {
        Object c(JsonReader reader) throws IOException;
    }
}
