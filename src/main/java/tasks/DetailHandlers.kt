package tasks

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.example.step.achievments.activity.AchievementsActivity
import com.example.step.achievments.activity.AchievementsDetailActivity

/** Shares the achievement card with the app named by [target] ("others": any app). */
private fun share(activity: AchievementsDetailActivity, target: String): (View) -> Unit = {
    activity.EMPTY = target
    AchievementsDetailActivity.checkSharePermission(activity)
}

fun FacebookClickListener(activity: AchievementsDetailActivity) = share(activity, "facebook")

fun TwitterClickListener(activity: AchievementsDetailActivity) = share(activity, "twitter")

fun InstagramClickListener(activity: AchievementsDetailActivity) = share(activity, "instagram")

fun MoreOptionsClickListener(activity: AchievementsDetailActivity) = share(activity, "others")

fun CancelClickListener(activity: AchievementsDetailActivity): (View) -> Unit = { activity.finishWithAd() }

/** Opens the achievements overview in place of the detail. */
fun CheckItClickListener(activity: AchievementsDetailActivity): (View) -> Unit = {
    activity.startActivity(Intent(activity, AchievementsActivity::class.java))
    activity.finish()
}

/** The detail feed; none is posted yet. */
fun DetailsObserver(activity: AchievementsDetailActivity) = Observer<Any> {}

/** Ad status events; none is posted yet. */
class AdStatusObserver(val activity: AchievementsDetailActivity) : Observer<Any> {
    override fun onChanged(value: Any) {}
}
