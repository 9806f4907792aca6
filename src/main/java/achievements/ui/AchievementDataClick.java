/*
 * Click handler for one achievement row that keeps the bound model and its adapter. A tap reaches
 * the adapter's onItemClick only when that model is achieved, and every call returns Unit.
 */
package achievements.ui;

import kotlin.Unit;

import com.example.step.achievments.model.AchievementDataModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AchievementDataClick extends Lambda implements Function1 {
    public final AchievementDataModel $model;
    public final AchievementDataAdapter this$0;

    public AchievementDataClick(AchievementDataModel dataModel, AchievementDataAdapter adp) {
        // Arity 1: the lambda takes the tapped view as its single argument.
        super(1);
        this.this$0 = adp;
        this.$model = dataModel;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "it");
        if (this.$model.isAchieved()) {
            this.this$0.onItemClick.invoke(this.$model);
        }
        return Unit.INSTANCE;
    }
}
