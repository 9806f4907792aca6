package achievements.ui;

import bd.Unit;

import j3.Intrinsics;

import ld.Function1;

import md.Lambda;

/**
 * Every total-days tile reports "total_days", whatever the item or its achieved state.
 */
public final class TotalDaysClick extends Lambda implements Function1 {
    public final TotalDaysAdapter this$0;

    public TotalDaysClick(TotalDaysAdapter adp) {
        super(1);
        this.this$0 = adp;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.f(view, "it");
        this.this$0.onItemClick.invoke("total_days");
        return Unit.INSTANCE;
    }
}
