/*
 * Stand-in for a measurement flag supplier (obfuscated, shaded in Google Play services; not served under this name):
 * the smallest declaration that the merged plumbing in app/units/UnitConverter.kt compiles against.
 * The app never reaches it.
 */
package w8;

public class f_2 {
}
