/*
 * Stand-in for MPAndroidChart's bar entry (JitPack only, not served) under the R8 name that the
 * merged chart plumbing in app/render/batch/SpriteBatch.java reads: x is the value, z the position.
 * The app never reaches it.
 */
package h6;

public class c_2 {
    public float x;
    public float z;
}
