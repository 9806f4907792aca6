/*
 * Holds the pieces of the home screen that sit outside its fragment. Two broadcast receivers
 * either push the service's count into the shared view model or ask the fragment to redraw. The
 * adapter builds the week's seven bars and computes every percentage once, at construction, from
 * the given list and the user's set-up goal, so new counts need a new adapter.
 */
package home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.heightpicker.PreferenceUtils
import app.heightpicker.StepStatsUtil
import com.example.step.ui.home.HomeFragment
import listeners.DayClickListener

/** The state home shares with the main screen: the activity-scoped view model under home's name. */
typealias StepCountingViewModel = app.home.handlers.AchievementsViewModel

/** The service's count reaches home. */
class StepCountReceiver(private val fragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the extra posts 0. Setting value must happen on the main thread, which
        // is where a receiver registered without a handler runs.
        fragment.viewModel.currentDataEmittedLiveData.value = intent.getIntExtra("current_steps", 0)
    }
}

/** Asks home to show its values again. */
class HomeUiUpdateReceiver(private val fragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.setUpTargetAchieverView()
        fragment.getWeeklyDetailArray()
    }
}

/** The week's bars, Monday first, each as the share of the goal walked that day; a tap opens the day. */
class WeeklyStepsAdapter(
    private val activity: Activity, private val listener: DayClickListener, steps: List<Int>
) : RecyclerView.Adapter<WeeklyStepsAdapter.DayHolder>() {
    class Day(val letter: String, var percentage: Int)
    class DayHolder(val bar: ProgressBar, val letter: TextView, root: LinearLayout) : RecyclerView.ViewHolder(root)

    val days: List<Day> = run {
        val goal = PreferenceUtils.getUserSetUpDetail()?.steps ?: 0
        val letters = StepStatsUtil.weekdayLetters()
        /**
         * Percent of goal, truncated by integer division: on an 8000 goal, 6000 steps give 75,
         * 7999 give 99, and 10000 give 125, which the bar clamps at its max of 100. A missing goal
         * or a goal of 0 gives 0, and so does any day past the end of the list. letters must hold
         * at least seven entries.
         */
        List(7) { i -> Day(letters[i], if (goal > 0) (steps.getOrElse(i) { 0 } * 100) / goal else 0) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL }
        val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val letter = TextView(activity)
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(letter)
        return DayHolder(bar, letter, root)
    }

    override fun getItemCount() = days.size

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        holder.bar.progress = days[position].percentage
        holder.letter.text = days[position].letter
        // The position is read at tap time, so the listener gets the day's current index from 0 to
        // 6.
        holder.itemView.setOnClickListener { listener.onDayClicked(holder.bindingAdapterPosition) }
    }
}
