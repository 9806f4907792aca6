/*
 * Click handler for any daily-steps cell. It ignores which view was tapped, sends the fixed
 * category "daily_steps" to the adapter's onItemClick, and returns Unit.
 */
package achievements.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DailyStepsClick extends Lambda implements Function1 {
    public final DailyStepsAdapter this$0;

    public DailyStepsClick(DailyStepsAdapter adp) {
        super(1);
        this.this$0 = adp;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.this$0.onItemClick.invoke("daily_steps");
        return Unit.INSTANCE;
    }
}
