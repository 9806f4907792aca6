package achievements.ui;

import bd.Unit;

import j3.Intrinsics;

import ld.Function1;

import md.Lambda;

/**
 * Forwards any daily-steps tile click to MoreAchievementsAdapter's onItemClick as "daily_steps",
 * ignoring the argument received.
 */
public final class DailyStepsSelectClick extends Lambda implements Function1 {
    public final MoreAchievementsAdapter this$0;

    public DailyStepsSelectClick(MoreAchievementsAdapter achievementsAdapter) {
        super(1);
        this.this$0 = achievementsAdapter;
    }

    @Override
    public final Object invoke(Object str) {
        Intrinsics.f(str, "it");
        this.this$0.onItemClick.invoke("daily_steps");
        return Unit.INSTANCE;
    }
}
