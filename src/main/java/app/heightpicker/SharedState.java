/*
 * Process-wide static holders for two pending no-argument callbacks, which start null, and a
 * highlight colour parsed once when the class loads.
 */
package app.heightpicker;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SharedState {
    public static Function0<Unit> pendingAction = null;
    public static Function0<Unit> pendingDismiss = null;
    public static final int highlightColor = Color.parseColor("#9ADB91");
}
