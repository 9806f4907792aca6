/*
 * Runs the achievements screen. onCreate inflates the layout, starts two interstitial requests for
 * one placement, attaches three pager adapters, starts the view-model loads and two IO coroutines,
 * and subscribes observer objects that are each handed this activity. The public counters, level
 * triples and names are read by openMoreAchievements, which packs them into a bundle for
 * MoreAchievementsActivity. Back presses go through handleBackPress, which uses a counter on
 * MainActivity to decide whether to show an interstitial before finishing.
 */
package com.example.step.achievments.activity

import app.achievements.viewmodel.AchievementsViewModel
import app.achievements.viewmodel.AllDayDatesCoroutine
import achievements.DailyStepsCoroutine
import ads.AdManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callbacks.AllDayDatesObserver
import callbacks.AllDaysStepsObserver
import callbacks.AppLiveDataObserver
import callbacks.BackClickListener
import callbacks.CurrentDayTotalStepsObserver
import callbacks.DailyStepsClickListener
import callbacks.DailyStepsLevelObserver
import callbacks.DailyStepsPageCallback
import callbacks.DistanceCoveredLevelObserver
import callbacks.LevelCardClickListener
import callbacks.StepsDataObserver
import callbacks.TotalDaysClickListener
import callbacks.TotalDaysPageCallback
import callbacks.TotalDistanceClickListener
import callbacks.TotalDistanceObserver
import callbacks.TotalDistancePageCallback
import callbacks.UserDaysLevelObserver
import callbacks.UserLevelObserver
import com.welsavel.adsmanager.advanced.ADUnitPlacements
import com.welsavel.adsmanager.advanced.getIntValue
import com.welsavel.adsmanager.advanced.isAdFree
import com.example.step.achievments.enums.DailyStepsLevel
import com.example.step.achievments.enums.DaysLevel
import com.example.step.achievments.enums.TotalDistanceLevel
import com.example.step.achievments.enums.UserLevel
import com.example.step.achievments.model.AchievementDataModel
import com.example.step.app.PedometerApp
import com.example.step.ui.mainActivity.MainActivity
import databinding.ActivityAchivementsBinding
import extensions.logAnalyticsEvent
import app.heightpicker.ViewUtils
import app.transition.ActivityTransition
import helpers.AdClosedCallback
import helpers.AdFailedCallback
import helpers.AdLoadedCallback
import helpers.AdShownCallback
import helpers.RepeatAdClosedCallback
import helpers.RepeatAdFailedCallback
import helpers.RepeatAdLoadedCallback
import helpers.RepeatAdShownCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import achievements.ui.MoreAchievementsAdapter
import achievements.ui.TotalDaysPagerAdapter
import achievements.ui.TotalDistancePagerAdapter
import pedometer.stepcounter.fitnessapp.stepstracker.R
import steps.StepsViewModel

class AchievementsActivity : AppCompatActivity() {
    /**
     * These totals and the level fields below are public so the observer and callback objects
     * built with this activity can reach them; openMoreAchievements copies them into its extras.
     */
    var totalSteps: Int = 0
    var currentDaySteps: Int = 0
    var totalDistance: Double = 0.0
    var totalDays: Int = 0

    private lateinit var binding: ActivityAchivementsBinding
    lateinit var achievementsViewModel: AchievementsViewModel

    /**
     * Each triple's first value becomes "achievement_description" via toString, its second
     * "achievement_progress" and its third "achievement_next_level"; while a triple is null, its
     * type opens nothing.
     */
    var userLevel: Triple<Long, Long, UserLevel>? = null
    var dailyStepsLevel: Triple<Long, Long, DailyStepsLevel>? = null
    var totalDaysLevel: Triple<Long, Long, DaysLevel>? = null
    /**
     * Unlike the other triples, the first value here is already a String and is passed without
     * conversion.
     */
    var totalDistanceLevel: Triple<String, Long, TotalDistanceLevel>? = null

    /**
     * Level names start empty and are sent as "achievement_level", so an empty string goes out
     * until something sets them.
     */
    var achievementLevel: String = ""
    var dailyStepsLevelName: String = ""
    var totalDaysLevelName: String = ""
    var totalDistanceLevelName: String = ""
    /**
     * Sent to the next screen as a LongArray copy, so later changes to this list do not reach it.
     */
    var allDaysSteps: ArrayList<Long> = arrayListOf()
    var achievementDataModels: ArrayList<AchievementDataModel> = arrayListOf()

    lateinit var dailyStepsPagerAdapter: MoreAchievementsAdapter
    lateinit var totalDaysPagerAdapter: TotalDaysPagerAdapter
    lateinit var totalDistancePagerAdapter: TotalDistancePagerAdapter

    lateinit var viewModel: StepsViewModel

    /**
     * Exposes the private binding; it is only usable after onCreate has inflated it, because the
     * lateinit throws before then.
     */
    fun getBinding(): ActivityAchivementsBinding {
        return binding
    }

    /**
     * Cycles the counter shared through MainActivity from 1 up to the configured count and back;
     * with a count of 3 the values run 1, 2, 3, 1.
     */
    fun incrementBackPressCount() {
        if (MainActivity.backPressCount >= getIntValue("backpress_inter_count")) MainActivity.backPressCount = 1
        else MainActivity.backPressCount++
    }


    // Shows the back-press interstitial once the counter reaches the configured count
    fun handleBackPress() {
        // Only an exact match shows an ad; if the counter is above the count, the else branch
        // resets it to 1 through incrementBackPressCount.
        if (MainActivity.backPressCount == getIntValue("backpress_inter_count")) {
            // A null ad pair falls through to the run block below, which behaves like the other
            // no-ad branches.
            PedometerApp.interAdPair?.let { pair ->
                if (isAdFree(this) || !pair.isLoaded) {
                    incrementBackPressCount()
                    ActivityTransition.applyExitTransition(this@AchievementsActivity)
                    finish()
                } else {
                    // After an ad the counter restarts at 1 instead of advancing, so the next ad
                    // needs a full cycle of presses.
                    MainActivity.backPressCount = 1
                    pair.showAd(this)
                    PedometerApp.onInterAdShown()
                    ActivityTransition.applyExitTransition(this@AchievementsActivity)
                    finish()
                }
            } ?: run {
                incrementBackPressCount()
                ActivityTransition.applyExitTransition(this@AchievementsActivity)
                finish()
            }
        } else {
            incrementBackPressCount()
            ActivityTransition.applyExitTransition(this@AchievementsActivity)
            finish()
        }
    }


    /**
     * super is not called, so finishing depends entirely on handleBackPress, which finishes in
     * every branch.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before any other setup, since the pagers, click actions and getBinding all read
        // it.
        binding = ActivityAchivementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // Exceptions from requesting the ad are discarded so screen setup continues; a second
            // request for the same placement follows with the Repeat callback set.
            AdManager.loadInterstitial(this,ADUnitPlacements.PROFILE_BACKPRESS_INTERS,true,
                AdLoadedCallback(this),
                AdFailedCallback(this),
                AdShownCallback(this), AdClosedCallback(this))

        } catch (e: Exception) { }

        try {
            AdManager.loadInterstitial(this,ADUnitPlacements.PROFILE_BACKPRESS_INTERS,true,
                RepeatAdLoadedCallback(this),
                RepeatAdFailedCallback(this),
                RepeatAdShownCallback(this), RepeatAdClosedCallback(this))

        } catch (e: Exception) { }


        window?.statusBarColor = ContextCompat.getColor(this, R.color.achievement_more_status_color)

        // Both view models are scoped to this activity, so they outlive configuration changes and
        // the launches below run in their scope.
        achievementsViewModel = ViewModelProvider(this)[AchievementsViewModel::class.java]
        viewModel = ViewModelProvider(this)[StepsViewModel::class.java]

        // Each adapter gets a page callback built with this activity.
        dailyStepsPagerAdapter = MoreAchievementsAdapter(DailyStepsPageCallback(this))
        totalDaysPagerAdapter = TotalDaysPagerAdapter(TotalDaysPageCallback(this))
        totalDistancePagerAdapter = TotalDistancePagerAdapter(TotalDistancePageCallback(this))

        // clipToPadding false lets content draw into the padding; the cast assumes the pager's
        // first child is a RecyclerView and throws otherwise.
        binding.dailyStepsViewPager.apply {
            adapter = dailyStepsPagerAdapter
            clipToPadding = false
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.totalDaysViewPager.apply {
            adapter = totalDaysPagerAdapter
            clipToPadding = false
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.totalDistanceViewPager.apply {
            adapter = totalDistancePagerAdapter
            clipToPadding = false
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }

        achievementsViewModel.loadAllDaysSteps()

        // Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the view
        // model is cleared.
        achievementsViewModel.viewModelScope.launch(Dispatchers.IO,
            block = { AllDayDatesCoroutine(achievementsViewModel).load() })

        // DailyStepsCoroutine is passed directly as the block, so it must itself be a suspend
        // function on CoroutineScope.
        achievementsViewModel.viewModelScope.launch(Dispatchers.IO,
            block = DailyStepsCoroutine(achievementsViewModel))


        achievementsViewModel.loadUserLevel()
        achievementsViewModel.loadUserDaysLevel()
        achievementsViewModel.loadUserDistanceCoveredLevel()


        // Analytics is logged only when the app holds a non-null instance.
        PedometerApp.firebaseAnalytics?.let {
            logAnalyticsEvent(this, it, "achievements", "achievements")
        }

        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and removes the observers on destroy; each observer is a function wrapped to fit
        // the Observer interface.
        viewModel.stepsData.observe(this, LiveDataObserverWrapper(StepsDataObserver(this)))

        PedometerApp.pedometerLiveData.observe(this, LiveDataObserverWrapper(AppLiveDataObserver(this)))

        achievementsViewModel.allDayDates.observe(this,
            LiveDataObserverWrapper(AllDayDatesObserver(this))
        )
        achievementsViewModel.allDaysSteps.observe(this,
            LiveDataObserverWrapper(AllDaysStepsObserver(this))
        )

        achievementsViewModel.currentDayTotalSteps.observe(this,
            LiveDataObserverWrapper(CurrentDayTotalStepsObserver(this))
        )
        achievementsViewModel.totalDistance.observe(this,
            LiveDataObserverWrapper(TotalDistanceObserver(this))
        )
        achievementsViewModel.userLevel.observe(this,
            LiveDataObserverWrapper(UserLevelObserver(this))
        )
        achievementsViewModel.dailyStepsLevel.observe(this,
            LiveDataObserverWrapper(DailyStepsLevelObserver(this))
        )
        achievementsViewModel.userDaysLevel.observe(this,
            LiveDataObserverWrapper(UserDaysLevelObserver(this))
        )
        achievementsViewModel.distanceCoveredLevel.observe(this,
            LiveDataObserverWrapper(DistanceCoveredLevelObserver(this))
        )

        ViewUtils.setClickAction(binding.achievementsLevelCard, false, LevelCardClickListener(this))
        ViewUtils.setClickAction(binding.dailyStepsRoot, false, DailyStepsClickListener(this))
        ViewUtils.setClickAction(binding.totalDaysRoot, false, TotalDaysClickListener(this))
        ViewUtils.setClickAction(binding.totalDistanceRoot, false, TotalDistanceClickListener(this))
        ViewUtils.setClickAction(binding.icBack, false, BackClickListener(this))
    }

    /**
     * Scrolls the content back to the top on every resume; errors from the scroll calls are
     * ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            // From API 28 the nested scroll is stopped and the scroll runs at once; older versions
            // post it so it runs after the pending layout pass.
            if (Build.VERSION.SDK_INT >= 28) {
                binding.nestedScrollView.stopNestedScroll(0)
                binding.nestedScrollView.fullScroll(View.FOCUS_UP)
            } else {
                binding.nestedScrollView.post { binding.nestedScrollView.fullScroll(View.FOCUS_UP) }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * The type picks which level triple to pack; a null triple or an unknown type leaves the
         * bundle empty, so nothing starts, although the exit transition above has already been
         * applied.
         */
        fun openMoreAchievements(achievementsActivity: AchievementsActivity, type: String) {
            ActivityTransition.applyExitTransition(achievementsActivity)
            val bundle = Bundle()
            when (type) {
                "daily_steps" -> achievementsActivity.dailyStepsLevel?.let {
                    bundle.putString("achievement_description", it.first.toString())
                    bundle.putLong("achievement_progress", it.second)
                    // Enum values can go in as Serializable because Kotlin enums extend
                    // java.lang.Enum.
                    bundle.putSerializable("achievement_next_level", it.third)
                    bundle.putString(
                        "achievement_level",
                        achievementsActivity.dailyStepsLevelName
                    )
                    bundle.putInt(
                        "current_days_steps_value",
                        achievementsActivity.currentDaySteps
                    )
                    bundle.putLongArray(
                        "all_days_steps_list",
                        achievementsActivity.allDaysSteps.toLongArray()
                    )
                }

                "total_days" -> achievementsActivity.totalDaysLevel?.let {
                    bundle.putString("achievement_description", it.first.toString())
                    bundle.putLong("achievement_progress", it.second)
                    bundle.putSerializable("achievement_next_level", it.third)
                    bundle.putString(
                        "achievement_level",
                        achievementsActivity.totalDaysLevelName
                    )
                    bundle.putInt("total_days_value", achievementsActivity.totalDays)
                }

                "total_distance" -> achievementsActivity.totalDistanceLevel?.let {
                    bundle.putString("achievement_description", it.first)
                    bundle.putLong("achievement_progress", it.second)
                    bundle.putSerializable("achievement_next_level", it.third)
                    bundle.putString(
                        "achievement_level",
                        achievementsActivity.totalDistanceLevelName
                    )
                    bundle.putDouble(
                        "total_distance_value",
                        achievementsActivity.totalDistance
                    )
                }

                "achievement_type" -> achievementsActivity.userLevel?.let {
                    bundle.putString("achievement_description", it.first.toString())
                    bundle.putLong("achievement_progress", it.second)
                    bundle.putSerializable("achievement_next_level", it.third)
                    bundle.putString(
                        "achievement_level",
                        achievementsActivity.achievementLevel
                    )
                    bundle.putInt("total_steps", achievementsActivity.totalSteps)
                }
            }
            // An empty bundle marks a missing level or an unrecognised type, and no activity is
            // started.
            if (!bundle.isEmpty) {
                val intent = Intent(achievementsActivity, MoreAchievementsActivity::class.java)
                // The type goes alongside the bundle so the receiving screen knows which of the
                // keys above are present.
                intent.putExtra("achievement_type", type)
                intent.putExtra("achievement_bundle", bundle)
                achievementsActivity.startActivity(intent)
            }
        }

        @JvmField
        val stepGoals = intArrayOf(
            2500,
            5000,
            7500,
            10000,
            12500,
            15000,
            20000,
            25000,
            30000,
            35000,
            40000,
            80000
        )
    }
}
