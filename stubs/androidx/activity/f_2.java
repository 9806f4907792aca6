/*
 * Stand-in for an R8-outlined helper (a new StringBuilder holding the given text) that
 * app/formatter/DecimalValueFormatter.java calls under this name; no library declares it.
 */
package androidx.activity;

public final class f_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder().append(text);
    }
}
