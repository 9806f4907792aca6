/*
 * Forwards a tap to TotalDaysPagerAdapter's onItemClick as "total_days", discarding the incoming
 * string after checking it is not null. It follows the same pattern as DailyStepsSelectClick, but
 * for the days category.
 */
package achievements.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TotalDaysSelectClick extends Lambda implements Function1 {
    public final TotalDaysPagerAdapter this$0;

    public TotalDaysSelectClick(TotalDaysPagerAdapter pagerAdapter) {
        super(1);
        this.this$0 = pagerAdapter;
    }

    @Override
    public final Object invoke(Object str) {
        Intrinsics.checkNotNullParameter(str, "it");
        this.this$0.onItemClick.invoke("total_days");
        return Unit.INSTANCE;
    }
}
