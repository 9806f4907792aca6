package achievements.ui;

import bd.Unit;

import j3.Intrinsics;

import ld.Function1;

import md.Lambda;

/**
 * Every daily-steps tile reports "daily_steps", whatever the item or its achieved state.
 */
public final class DailyStepsClick extends Lambda implements Function1 {
    public final DailyStepsAdapter this$0;

    public DailyStepsClick(DailyStepsAdapter adp) {
        super(1);
        this.this$0 = adp;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.f(view, "it");
        this.this$0.onItemClick.invoke("daily_steps");
        return Unit.INSTANCE;
    }
}
