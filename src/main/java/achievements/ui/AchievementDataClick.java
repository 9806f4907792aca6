package achievements.ui;

import bd.Unit;

import com.example.step.achievments.model.AchievementDataModel;

import j3.Intrinsics;

import ld.Function1;

import md.Lambda;

/**
 * Click handler bound to one achievement model; it always returns Unit.
 */
public final class AchievementDataClick extends Lambda implements Function1 {
    public final AchievementDataModel $model;
    public final AchievementDataAdapter this$0;

    public AchievementDataClick(AchievementDataModel dataModel, AchievementDataAdapter adp) {
        super(1);
        this.this$0 = adp;
        this.$model = dataModel;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.f(view, "it");
        // Unachieved items ignore the click; only achieved ones reach onItemClick.
        if (this.$model.isAchieved()) {
            this.this$0.onItemClick.invoke(this.$model);
        }
        return Unit.INSTANCE;
    }
}
