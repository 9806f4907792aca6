/*
 * Stand-in for an R8-renamed library class whose static instance GoalPresets' merged code reads
 * (y.a().b()); it returns itself and then nothing.
 */
package x8;

public final class rb_2 {
    public static final rb_2 y = new rb_2();

    public rb_2 a() {
        return this;
    }

    public Object b() {
        return null;
    }

    public Object d() {
        return null;
    }
}
