/*
 * Stand-in for an R8-renamed interface of a library merged into GoalPresets (its origin is not
 * recoverable): the one member GoalPresets implements. Nothing in the app calls it.
 */
package g9;

public interface p1_2 {
    Object a_6();
}
