/*
 * Stand-in for a Tink AES-CMAC key-parsing class (obfuscated, shaded in Google Play services; not served under this name):
 * the smallest declaration that the merged plumbing in app/units/UnitConverter.kt compiles against.
 * The app never reaches it.
 */
package p8;

import java.security.GeneralSecurityException;

public interface xv {
    n7.z h(yt1 serialization) throws GeneralSecurityException;
}
