/*
 * Click handler for any total-days cell. It ignores the tapped view, sends the fixed category
 * "total_days" to the adapter's onItemClick, and returns Unit.
 */
package achievements.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TotalDaysClick extends Lambda implements Function1 {
    public final TotalDaysAdapter this$0;

    public TotalDaysClick(TotalDaysAdapter adp) {
        super(1);
        this.this$0 = adp;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.this$0.onItemClick.invoke("total_days");
        return Unit.INSTANCE;
    }
}
