/* Stand-in for an R8-renamed library class: the static field that GoalPresets' merged code reads. */
package g9;

public final class r1_2 {
    public static final q1_2 b = new q1_2();
}
