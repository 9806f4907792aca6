/*
 * Refreshes the main activity's content when the premium flag is true; false does nothing.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.example.step.ui.mainActivity.MainActivity;


public final class PremiumStateChanged extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Boolean isPremimum = (Boolean) obj;
        // A null Boolean fails this check before unboxing, and the message names isPremimum.
        Intrinsics.checkNotNullExpressionValue(isPremimum, "isPremimum");
        if (isPremimum) {
            activity.refreshContent();
        }
        return Unit.INSTANCE;
    }

    public PremiumStateChanged(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
