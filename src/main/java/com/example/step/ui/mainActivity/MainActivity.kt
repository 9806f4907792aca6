package com.example.step.ui.mainActivity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.transition.ActivityTransition
import com.example.step.achievments.activity.AchievementsActivity
import com.example.step.reminder.activity.RemindersHomeScreen
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity
import com.example.step.service.StepDetectorService
import com.example.step.ui.home.HomeFragment
import home.StepCountingViewModel
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * The main screen after setup: its pages under a bottom bar, and the step service started or
 * stopped as home's counting state says. The report, tracking and settings pages join the pager
 * as their screens are built.
 */
class MainActivity : AppCompatActivity() {
    lateinit var viewModel: StepCountingViewModel
    lateinit var pager: ViewPager2
    private val pages = listOf<() -> Fragment>({ HomeFragment() }, { RemindersHomeScreen() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProvider(this)[StepCountingViewModel::class.java]
        pager = findViewById(R.id.view_pager)
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }
        listOf(R.id.tab_home, R.id.tab_reminders).forEachIndexed { page, id ->
            findViewById<Button>(id).setOnClickListener { pager.currentItem = page }
        }
        viewModel.listenerActiveLiveData.observe(this) { counting ->
            val service = Intent(this, StepDetectorService::class.java)
            if (counting) ContextCompat.startForegroundService(this, service) else stopService(service)
        }
    }

    fun gotoAchievementTab() = open(AchievementsActivity::class.java)

    fun openWaterReminder() = open(WaterReminderActivity::class.java)

    /** The menu, premium, BMI and report screens are not built yet; their taps do nothing. */
    fun headerOptions() {}

    fun navigateToPremium() {}

    fun getBmiBottomSheet() {}

    fun gotoReportDetailScreen() {}

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        ActivityTransition.applyEnterTransition(this)
    }

    /** Told once the exact-alarm permission is settled. */
    fun interface ExactAlarmCallback {
        fun onResult(granted: Boolean)
    }

    companion object {
        /** Back presses counted toward the back-press interstitial, shared by the screens. */
        @JvmField
        var backPressCount = 1

        @JvmField
        var INSTRUCTION_COUNT = 1

        @JvmField
        var PLAY_PAUSE_CLICK_COUNT = 1

        @JvmField
        var exactAlarmCallback: ExactAlarmCallback? = null
    }
}
