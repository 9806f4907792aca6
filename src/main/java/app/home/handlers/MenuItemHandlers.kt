package app.home.handlers

import android.view.View
import com.example.step.ui.home.HomeFragment
import com.example.step.ui.mainActivity.MainActivity

/** Menu: the tracking page opens on its history. */
internal class HistoryClickHandler(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
        MainActivity.currentScreen = "history"
        (fragment.requireActivity() as MainActivity).selectTabTwo()
    }
}

/** Menu: today's steps start again from zero. */
internal class ResetClickHandler(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
        fragment.resetTodaySteps()
    }
}

/** Menu: step counting stops. */
internal class TurnOffClickHandler(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
        fragment.stopStepCounting()
    }
}

/** Menu: the achievements screen opens. */
internal class AchievementsClickHandler(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
        (fragment.requireActivity() as MainActivity).gotoAchievementTab()
    }
}
