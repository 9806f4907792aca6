/*
 * Stand-in for an R8-merged generic library class that the first commit names only in
 * TabsHolder's no-argument constructor; nothing is known of it beyond being generic and newable.
 */
package r;

public class g_2<T> {
}
