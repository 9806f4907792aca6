/*
 * Hosts five pages in a ViewPager2 with swiping off, so only the bottom tabs move between them
 * through selectTab. refreshContent rebuilds a page by bumping its entry in pageVersions. onCreate
 * binds the views into TabsHolder, gets three view models, and starts or stops StepDetectorService
 * as achievements' listening state changes. It also observes the daily and water reminder data and
 * loads the ads. Back presses reach a dispatcher callback, which shows the rate-us dialog or the
 * exit dialog. The companion keeps counters and flags that other screens read and write as static
 * fields.
 */
package com.example.step.ui.mainActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import base.BaseActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dailyreminder.DailyReminderViewModel
import app.goals.TimeOfDayParser
import app.heightpicker.PreferenceUtils
import app.heightpicker.UiTaskRunnable
import app.helpers.RateUsHelper
import app.main.BannerAdFailed
import app.main.BannerAdLoaded
import app.main.ExitNativeAdCollected
import app.main.MarkRatingGiven
import app.main.ResetRatingCounter
import app.nativeads.NativeAdHolder
import app.screen.RatingBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.welsavel.adsmanager.advanced.b
import com.welsavel.adsmanager.advanced.loadBannerAd
import com.welsavel.adsmanager.advanced.loadNativeAd
import kotlin.jvm.internal.Ref
import app.heightpicker.ViewUtils
import app.home.handlers.AchievementsViewModel
import app.home.handlers.SettingsMenuClickHandler
import app.listeners.BillingTool
import app.main.ExitAdResultHandler
import app.main.PageChangeListener
import app.main.ReminderToggled
import app.main.ShowTabFourClick
import app.main.ShowTabOneClick
import app.main.ShowTabThreeClick
import app.main.ShowTabTwoClick
import app.main.ShowTabZeroClick
import app.main.TextColors
import app.main.WaterReminderScheduled
import app.screen.NavigationViews
import app.screen.TabsHolder
import app.transition.ActivityTransition
import app.waterreminder.tasks.WaterReminderViewModel
import com.example.step.achievments.activity.AchievementsActivity
import com.example.step.reminder.activity.RemindersHomeScreen
import com.example.step.reminder.dailyReportReminder.broadcastreciever.DailyReportSchedulerBroadcast
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity
import com.example.step.service.StepDetectorService
import com.example.step.ui.home.HomeFragment
import com.example.step.ui.report.ReportFragment
import com.example.step.ui.settings.SettingFragment
import com.example.step.ui.tracking.TrackMainFragment
import com.example.step.ui.userInfo.UserSetupScreen
import java.util.Calendar
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * The main screen after setup: five pages under a bottom bar (home, report, tracking, reminders,
 * settings), the step service started or stopped as home's counting state says, and the daily
 * report and water alarms armed from the stored reminders.
 */
class MainActivity : BaseActivity() {
    lateinit var viewModel: AchievementsViewModel
    lateinit var dailyReminderViewModel: DailyReminderViewModel
    lateinit var waterReminderViewModel: WaterReminderViewModel
    lateinit var binding: TabsHolder
    /**
     * updateTabState uses this as an index into navigation.tabs, so it must stay within the five
     * tabs.
     */
    @JvmField
    var selectedPosition = 0
    /** Rate-us dialogs shown this run. */
    @JvmField
    var ratingCounter = 0
    /**
     * The exit ad view is moved into each exit dialog that showExitDialog builds.
     */
    @JvmField
    var exitNativeAd: NativeAdHolder? = null
    @JvmField
    var exitNativeAdView: NativeAdView? = null
    /**
     * These are factories, not instances, so each createFragment call returns a new fragment. That
     * is what lets refreshContent replace a page.
     */
    private val pages = listOf<() -> Fragment>(
        { HomeFragment() }, { ReportFragment() }, { TrackMainFragment() }, { RemindersHomeScreen() }, { SettingFragment() }
    )
    /**
     * One counter per page, starting at 0. Only refreshContent raises one.
     */
    private val pageVersions = LongArray(pages.size)

    private val pager get() = binding.entries as ViewPager2
    private val navigation get() = binding.navigator as NavigationViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        binding = TabsHolder(
            findViewById(R.id.main_root), findViewById(R.id.banner_container),
            NavigationViews.bind(findViewById(R.id.bottom_navigation)), findViewById(R.id.nav_divider),
            null, null, findViewById(R.id.view_pager)
        )
        val provider = ViewModelProvider(this)
        viewModel = provider[AchievementsViewModel::class.java]
        dailyReminderViewModel = provider[DailyReminderViewModel::class.java]
        waterReminderViewModel = provider[WaterReminderViewModel::class.java]
        // With swiping off, pages change only through setCurrentItem in selectTab.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
            // The id packs the version and the position: page 2 at version 3 gets 3 * 5 + 2 = 17.
            // containsItem unpacks 17 as position 17 % 5 = 2 and version 17 / 5 = 3. Once
            // pageVersions[2] becomes 4, id 17 is no longer contained, so the adapter drops the
            // old fragment and creates one under id 22.
            override fun getItemId(position: Int) = pageVersions[position] * pages.size + position
            override fun containsItem(itemId: Long) = pageVersions[(itemId % pages.size).toInt()] == itemId / pages.size
        }
        pager.registerOnPageChangeCallback(PageChangeListener(this))
        // The list order must match navigation.tabs, because each click is bound to the tab with
        // the same index.
        listOf(ShowTabZeroClick(this), ShowTabOneClick(this), ShowTabTwoClick(this), ShowTabThreeClick(this),
            ShowTabFourClick(this)).forEachIndexed { tab, click -> ViewUtils.setClickAction(navigation.tabs[tab], false, click) }
        // Colours the tabs once for the starting selectedPosition, 0.
        updateTabState()
        viewModel.listenerActiveLiveData.observe(this) { counting ->
            val service = Intent(this, StepDetectorService::class.java)
            if (counting) {
                // homePage searches the fragment manager, so the service receives null if home has
                // not been attached yet.
                StepDetectorService.homeFragment = homePage
                ContextCompat.startForegroundService(this, service)
            } else stopService(service)
        }
        // fun interface lets a lambda stand in for the callback. Any screen that calls it passes
        // the granted flag on to ReminderToggled.
        exactAlarmCallback = ExactAlarmCallback { ReminderToggled(this).invoke(it) }
        dailyReminderViewModel.dailyReminderData.observe(this, Observer { ExitAdResultHandler(this).invoke(it) })
        // reminderDetail is nullable, so no observer is added when it is null.
        waterReminderViewModel.reminderDetail?.observe(this, Observer { WaterReminderScheduled(this).invoke(it) })
        if (!b(this)) loadBannerAd(this, binding.container as ViewGroup, { BannerAdLoaded(this).invoke(it) }, { BannerAdFailed(this).invoke() })
        loadNativeAd(this) { ExitNativeAdCollected(this).invoke(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Rate-us is due only when should_show_rate_us is true and rating_given is not.
                // Both default to false, so with neither stored the exit dialog shows.
                val rateUsDue = PreferenceUtils.getValue("should_show_rate_us", false) && !PreferenceUtils.getValue("rating_given", false)
                if (rateUsDue) showRateUs() else showExitDialog()
            }
        })
    }

    /** The stars fill once to show what to do, then clear and take a tap; a high rating opens the store. */
    private fun showRateUs() {
        ratingCounter++
        val bind = RatingBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(bind.root).show()
        // A shared holder lets UiTaskRunnable and the rating listener see the same flag.
        val animationRunning = Ref.BooleanRef().apply { element = true }
        bind.ratingBar.isClickable = false
        bind.ratingBar.setScrollable(false)
        // Setting the rating in code reports fromUser as false, so the listener below ignores this
        // fill.
        bind.ratingBar.rating = 5f
        // After 1000 ms UiTaskRunnable receives the flag and the binding. Until the flag turns
        // false, taps are ignored.
        bind.ratingBar.postDelayed(UiTaskRunnable(animationRunning, bind, 1), 1000)
        bind.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && !animationRunning.element) {
                dialog.dismiss()
                // A rating of 4 or more goes to RateUsHelper, which later marks it given or resets
                // the counter. A rating of 3.5, for example, is marked given straight away.
                if (rating >= 4) RateUsHelper.show(this, { MarkRatingGiven.instance.invoke() }, { ResetRatingCounter(this).invoke() })
                else MarkRatingGiven.instance.invoke()
            }
        }
        bind.btnLater.setOnClickListener {
            dialog.dismiss()
            // The same reset runs after a rating helper callback reports back.
            ResetRatingCounter(this).invoke()
        }
    }

    /** Asks before leaving; holds the exit native ad when one was collected. */
    private fun showExitDialog() {
        val view = layoutInflater.inflate(R.layout.exit_dialog, null)
        // A view can have only one parent, and adding it to a second one throws. So the ad is
        // detached from an earlier dialog's container before it is added here.
        exitNativeAdView?.let { ad ->
            (ad.parent as? ViewGroup)?.removeView(ad)
            view.findViewById<ViewGroup>(R.id.exit_ad_container).addView(ad)
        }
        val dialog = AlertDialog.Builder(this).setView(view).show()
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btn_exit).setOnClickListener {
            dialog.dismiss()
            // Closes this activity and the ones below it in the task with the same affinity.
            finishAffinity()
        }
    }

    /** The stored reminders are read again on each return, so their alarms follow any change. */
    override fun onResume() {
        super.onResume()
        // Passes true to ReminderToggled, the same action that exactAlarmCallback calls.
        ReminderToggled(this).invoke(true)
    }

    /** Arms the daily report at the time ("HH:mm") while that reminder is on; changed says the user just set it. */
    fun setReminderTime(time: String, changed: Boolean) {
        // Only an isAlarmEnable of exactly true goes on; a null value or null data schedules
        // nothing.
        if (dailyReminderViewModel.dailyReminderData.value?.isAlarmEnable != true) return
        // For "07:30" the alarm is asked for the hour and minute read back from the parsed
        // Calendar, 7 and 30.
        val at = TimeOfDayParser.parseTimeOfDay(time)
        DailyReportSchedulerBroadcast().scheduleAlarm(this, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
    }

    /** Colours the selected tab and greys the others. */
    fun updateTabState() {
        // Every tab is greyed first, and then the selected one turns blue. In the other order the
        // selected tab would end up grey.
        prepareTabs(this)
        TextColors.setTextColorFromRes(this, R.color.blue, navigation.tabs[selectedPosition])
    }

    /** Builds the current page again, so it shows fresh content. */
    fun refreshContent() {
        // The version must rise before the notify, so the new id fails containsItem and the page
        // is created again.
        pageVersions[pager.currentItem]++
        pager.adapter?.notifyItemChanged(pager.currentItem)
    }

    /** Leaving the tracking page ends its history screen. */
    fun showDefaultScreen() {
        currentScreen = ""
    }

    /**
     * Each index matches the pages list: 0 home, 1 report, 2 tracking, 3 reminders, 4 settings.
     */
    fun selectTabZero() = selectTab(0)
    fun selectTabOne() = selectTab(1)
    fun selectTabTwo() = selectTab(2)
    fun selectTabThree() = selectTab(3)
    fun selectTabFour() = selectTab(4)

    /** Home shows the water reminder as last stored, so its card follows the settings' switch. */
    private fun selectTab(tab: Int) {
        // Home's water card is reloaded before the pager switches to it.
        if (tab == 0) waterReminderViewModel.loadWaterReminderDetail()
        viewModel.selectedTab.value = tab
        // smoothScroll is false, so the pager jumps straight to the page without sliding past the
        // ones in between.
        pager.setCurrentItem(tab, false)
    }

    /**
     * This is the first attached HomeFragment, or null when there is none.
     */
    private val homePage get() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /** Opens home's menu under its settings icon. */
    fun headerOptions() {
        // Does nothing while home is not attached.
        homePage?.let { SettingsMenuClickHandler(it).invoke(it.binding.icSettingsBg) }
    }

    /** Premium is bought through Play Billing: the tap connects to it and queries the purchases. */
    fun navigateToPremium() {
        // The owner is assigned before a new BillingTool is created and stored in the shared
        // instance field.
        BillingTool.lifecycleOwner = this
        BillingTool.instance = BillingTool(this)
    }

    /** Height and weight, which make the BMI, are edited in the profile setup. */
    fun getBmiBottomSheet() {
        // The extra tells the setup screen it was opened from settings.
        startActivity(Intent(this, UserSetupScreen::class.java).putExtra("from", "settings"))
        ActivityTransition.applyEnterTransition(this)
    }

    fun gotoReportDetailScreen() {
        // The tabs are greyed before the report tab is selected.
        prepareTabs(this)
        selectTabOne()
    }

    fun showBottomNavigation() = setNavigationVisibility(View.VISIBLE)

    fun hideBottomNavigation() = setNavigationVisibility(View.GONE)

    /**
     * The navigation root and the anchor view always change together.
     */
    private fun setNavigationVisibility(visibility: Int) {
        navigation.root.visibility = visibility
        (binding.anchor as View).visibility = visibility
    }

    fun gotoAchievementTab() = open(AchievementsActivity::class.java)

    fun openWaterReminder() = open(WaterReminderActivity::class.java)

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        ActivityTransition.applyEnterTransition(this)
    }

    /** Told once the exact-alarm permission is settled. */
    fun interface ExactAlarmCallback {
        fun onResult(granted: Boolean)
    }

    companion object {
        /**
         * This field points to the companion object itself.
         */
        @JvmField
        val companion = this

        /** Back presses counted toward the back-press interstitial, shared by the screens. */
        @JvmField
        var backPressCount = 1

        @JvmField
        var INSTRUCTION_COUNT = 1

        @JvmField
        var PLAY_PAUSE_CLICK_COUNT = 1

        @JvmField
        var instructionAdState = 1

        @JvmField
        var playPauseAdState = 1

        /** "history" while the tracking page shows its history. */
        @JvmField
        var currentScreen = ""

        /**
         * Set in onCreate, and called by whichever screen settles the exact-alarm permission.
         */
        @JvmField
        var exactAlarmCallback: ExactAlarmCallback? = null

        /** Greys every tab before one is selected. */
        @JvmStatic
        fun prepareTabs(activity: MainActivity) {
            // Every tab gets text_secondary, and the caller then recolours the one it selects.
            activity.navigation.tabs.forEach { TextColors.setTextColorFromRes(activity, R.color.text_secondary, it) }
        }
    }
}
