/*
 * Stand-in for a Firebase internal (Firebase is not served), under the R8 name that the merged
 * plumbing in app/listeners/ActionHandlers.java compiles against; the app never reaches it: a
 * crash report's thread (name, importance, frames) and its builder.
 */
package ob;

public final class r_2 {
    public final String name;
    public final int importance;
    public final c0_2<?> frames;

    r_2(String name, int importance, c0_2<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class b_2 {
        public String a;
        public int b;
        public c0_2<?> c;

        public Object a() {
            return new r_2(a, b, c);
        }
    }
}
