/*
 * Links inner cell taps to the outer adapter. Passed as a DailyStepsAdapter's onItemClick, it
 * checks the incoming string is not null, discards it, and always forwards "daily_steps" to
 * MoreAchievementsAdapter's onItemClick.
 */
package achievements.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DailyStepsSelectClick extends Lambda implements Function1 {
    public final MoreAchievementsAdapter this$0;

    public DailyStepsSelectClick(MoreAchievementsAdapter achievementsAdapter) {
        super(1);
        this.this$0 = achievementsAdapter;
    }

    @Override
    public final Object invoke(Object str) {
        Intrinsics.checkNotNullParameter(str, "it");
        this.this$0.onItemClick.invoke("daily_steps");
        return Unit.INSTANCE;
    }
}
