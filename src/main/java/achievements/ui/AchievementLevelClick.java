/*
 * Click handler for one level row that keeps the bound level model and its adapter. On a tap it
 * invokes the adapter's onItemClick with that model only if isAchieved is true, so locked levels
 * ignore taps.
 */
package achievements.ui;

import kotlin.Unit;

import com.example.step.achievments.model.AchievementLevelModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AchievementLevelClick extends Lambda implements Function1 {
    public final AchievementLevelModel $model;
    public final AchievementLevelAdapter this$0;

    public AchievementLevelClick(AchievementLevelModel achievementLevelModel, AchievementLevelAdapter adp) {
        super(1);
        this.this$0 = adp;
        this.$model = achievementLevelModel;
    }

    @Override
    public final Object invoke(Object view) {
        // Throws if the view argument is null.
        Intrinsics.checkNotNullParameter(view, "it");
        if (this.$model.isAchieved()) {
            this.this$0.onItemClick.invoke(this.$model);
        }
        return Unit.INSTANCE;
    }
}
