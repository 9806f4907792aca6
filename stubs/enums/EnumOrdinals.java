/*
 * Stand-in for an R8 enum switch map (obfuscated, shaded in Google Play services; not served under this name):
 * the smallest declaration that the merged plumbing in app/units/UnitConverter.kt compiles against.
 * The app never reaches it.
 */
package enums;

public class EnumOrdinals {
    public static int ordinal(int value) {
        return value;
    }
}
