/*
 * Stand-in for a Tink AES-CMAC key-parsing class (obfuscated, shaded in Google Play services; not served under this name):
 * the smallest declaration that the merged plumbing in app/units/UnitConverter.kt compiles against.
 * The app never reaches it.
 */
package p8;

public class jv1 {
    public static jv1 z(Object bytes, Object registry) throws v12 {
        throw new v12();
    }

    public int w() {
        return 0;
    }

    public jv1 A() {
        return this;
    }

    public jv1 B() {
        return this;
    }

    public Object h() {
        return null;
    }

    public Object l() {
        return null;
    }
}
