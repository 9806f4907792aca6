/* Stand-in for an R8-renamed library class that GoalPresets' merged code names; no members are used. */
package g9;

public class q1_2 {
}
