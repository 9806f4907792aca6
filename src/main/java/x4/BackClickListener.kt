package x4

import android.view.View
import app.transition.overrideTransition
import com.example.step.reminder.dailyWalkReminder.alarmslist.AlarmsListActivity

class BackClickListener(private val activity: AlarmsListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        activity.overrideTransition()
    }
}
