/*
 * Stand-in for an unidentified Play services interface (obfuscated, shaded in Google Play services; not served under this name):
 * the smallest declaration that the merged plumbing in app/units/UnitConverter.kt compiles against.
 * The app never reaches it.
 */
package j9;

public interface a_2 {
    Object k(i_2 value);
}
