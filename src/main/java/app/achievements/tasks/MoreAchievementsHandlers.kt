package app.achievements.tasks

import android.content.Intent
import android.view.View
import com.example.step.achievments.activity.AchievementsDetailActivity
import com.example.step.achievments.activity.MoreAchievementsActivity
import com.example.step.achievments.model.AchievementDataModel

/** An achieved tile opens its detail. */
fun AchievementClickListener(activity: MoreAchievementsActivity): (AchievementDataModel) -> Unit = { model ->
    activity.startActivity(
        Intent(activity, AchievementsDetailActivity::class.java)
            .putExtra("achievement_detail", model)
            .putExtra("achievement_type", activity.achievementType)
    )
}

fun BackClickHandler(activity: MoreAchievementsActivity): (View) -> Unit = { activity.onBackPressed() }

/** App-wide events; none is posted yet, so there is nothing to handle. */
class PedometerEventHandler(val activity: MoreAchievementsActivity) : (Any) -> Unit {
    override fun invoke(event: Any) {}
}

/** The shared view model's achievements feed; none is posted yet. */
fun ViewModelObserver(activity: MoreAchievementsActivity): (Any) -> Unit = {}
