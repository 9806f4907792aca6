package achievements.ui;

import bd.Unit;

import j3.Intrinsics;

import ld.Function1;

import md.Lambda;

/**
 * Forwards any total-days click to TotalDaysPagerAdapter's onItemClick as "total_days", ignoring
 * the argument received.
 */
public final class TotalDaysSelectClick extends Lambda implements Function1 {
    public final TotalDaysPagerAdapter this$0;

    public TotalDaysSelectClick(TotalDaysPagerAdapter pagerAdapter) {
        super(1);
        this.this$0 = pagerAdapter;
    }

    @Override
    public final Object invoke(Object str) {
        Intrinsics.f(str, "it");
        this.this$0.onItemClick.invoke("total_days");
        return Unit.INSTANCE;
    }
}
