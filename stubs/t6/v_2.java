/*
 * Stand-in for a Firebase internal (not served) under the R8 name that the merged plumbing in
 * app/main/MainRunnable.java uses; the app never reaches it: the
 * transport runtime and its scheduler.
 */
package t6;

public final class v_2 {
    private static final v_2 instance = new v_2();
    public final u_2 d = new u_2();

    public static v_2 a() {
        return instance;
    }
}
