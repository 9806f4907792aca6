/*
 * A launch activity that prepares stored data before moving on. When a reset is pending, it runs
 * the reset task; once that finishes, it seeds achievement levels, continues the daily reminder
 * chain and skips the rest of onCreate. Otherwise it observes view model LiveData whose receivers
 * are handed this activity. It also checks the reminder and achievement tables on the IO
 * dispatcher and passes the results to handlers on the main thread. Once all four level flags are
 * true, checkLevelsLoaded starts one save job. handleNextScreen waits for that job, then opens the
 * setup or main screen and finishes.
 */
package com.example.step.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.achievements.viewmodel.AchievementsViewModel
import app.dailyreminder.DailyReminderViewModel
import app.dailyreminder.ReminderTableEmptyChecker
import app.heightpicker.PreferenceUtils
import app.splash.AchievementsEmptyCheck
import app.splash.AddUserAchievementsLevelsTask
import app.splash.DailyReminderChain
import app.splash.DailyReminderEmptyCheck
import app.splash.DailyStepsLevelReceiver
import app.splash.DailyStepsListReceiver
import app.splash.DaysLevelReceiver
import app.splash.DistanceLevelReceiver
import app.splash.ResetUserDataTask
import app.splash.UpdateUserAchievementsTask
import app.splash.UserAchievementsChain
import app.splash.UserLevelReceiver
import app.splash.WaterReminderCheck
import app.splash.WaterReminderEmptyCheck
import app.splash.resetUserPreviousData
import app.splash.updateUserAchievements
import app.waterreminder.tasks.WaterReminderViewModel
import com.example.step.app.PedometerApp
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.userInfo.UserSetupScreen
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivitySplashScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher. A pending reset wipes the user's data and seeds the defaults again; otherwise each
 * table that is still empty gets its default row (levels computed from the stored days). Then the
 * splash animation plays and leads to the profile setup (no saved profile) or the main screen.
 */
class SplashScreen : AppCompatActivity() {

    lateinit var binding: ActivitySplashScreenBinding
    lateinit var achievementsViewModel: AchievementsViewModel
    lateinit var dailyReminderViewModel: DailyReminderViewModel
    lateinit var waterReminderViewModel: WaterReminderViewModel
    var analytics: FirebaseAnalytics? = null

    @JvmField var userLevel: String = ""
    @JvmField var dailyStepsLevel: String = ""
    @JvmField var totalDistanceLevel: String = ""
    @JvmField var daysLevel: String = ""
    /**
     * The four flags are what checkLevelsLoaded needs to be all true before it saves the levels.
     */
    @JvmField var isUserLevelLoaded = false
    @JvmField var isDailyStepsLevelLoaded = false
    @JvmField var isDaysLevelLoaded = false
    @JvmField var isDistanceLevelLoaded = false

    /** Set when a reset is being finished, so the reset flag is cleared afterwards. */
    var shouldNavigate = false
    val fieldNames: MutableCollection<String> = ArrayList()

    /** The save of the computed levels, which the next screen waits for. */
    private var levelsJob: Job? = null
    /**
     * Guards navigateToNext so that repeated calls launch handleNextScreen only once.
     */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics = PedometerApp.firebaseAnalytics
        val provider = ViewModelProvider(this)
        achievementsViewModel = provider[AchievementsViewModel::class.java]
        dailyReminderViewModel = provider[DailyReminderViewModel::class.java]
        waterReminderViewModel = provider[WaterReminderViewModel::class.java]
        waterReminderViewModel.drinkLogList.observe(this, Observer(WaterReminderCheck))

        if (PreferenceUtils.isRestUserData()) {
            shouldNavigate = true
            // The task object is cast to a suspend block by task and runs on the IO dispatcher.
            val job = lifecycleScope.launch(Dispatchers.IO, block = task(ResetUserDataTask(this, null)))
            // The handler runs once the reset job ends, normally, with an exception or by
            // cancellation. The failure cause, or null, is passed on to DailyReminderChain.
            job.invokeOnCompletion {
                lifecycleScope.launch(Dispatchers.IO, block = task(AddUserAchievementsLevelsTask(this, null)))
                DailyReminderChain(this).invoke(it)
            }
            // Launched on the main dispatcher with the reset job handed over.
            lifecycleScope.launch { resetUserPreviousData(job) }
            // Returning here skips the observers and empty checks below, so on the reset path the
            // levels come only from the seeding task.
            return
        }

        // The observers are attached before the IO checks below are launched.
        dailyReminderViewModel.isEmptyResult.observe(this, Observer(DailyReminderEmptyCheck(this)::invoke))
        achievementsViewModel.allDaysSteps.observe(this, Observer(DailyStepsListReceiver(this)::invoke))
        achievementsViewModel.userLevel.observe(this, Observer(UserLevelReceiver(this)::invoke))
        achievementsViewModel.dailyStepsLevel.observe(this, Observer(DailyStepsLevelReceiver(this)::invoke))
        achievementsViewModel.userDaysLevel.observe(this, Observer(DaysLevelReceiver(this)::invoke))
        achievementsViewModel.distanceCoveredLevel.observe(this, Observer(DistanceLevelReceiver(this)::invoke))
        lifecycleScope.launch(Dispatchers.IO) {
            ReminderTableEmptyChecker(dailyReminderViewModel).invoke()
            // Both repositories must be set by now; `!!` throws on null and ends this coroutine.
            val waterEmpty = waterReminderViewModel.repository!!.reminderDao.countReminders() == 0
            val achievementsEmpty = achievementsViewModel.repository!!.isAchievementsTableEmpty()
            // The results go back to the main thread before the handlers, which are given the
            // activity, run.
            withContext(Dispatchers.Main) {
                WaterReminderEmptyCheck(this@SplashScreen).invoke(waterEmpty)
                AchievementsEmptyCheck(this@SplashScreen).invoke(achievementsEmpty)
            }
        }
    }

    /** Plays the splash animation; its end leads on. */
    fun loadAnimation() {
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                navigateToNext()
            }
        })
        // The listener is added before playback starts, so the end of the animation is always
        // heard.
        binding.animationView.playAnimation()
    }

    fun navigateToNext() {
        if (navigated) return
        navigated = true
        // Runs on the lifecycle scope's main dispatcher; handleNextScreen may suspend while the
        // levels job finishes.
        lifecycleScope.launch { handleNextScreen(this@SplashScreen) }
    }

    companion object {
        /**
         * Lets the task objects be passed to launch as its block.
         */
        @Suppress("UNCHECKED_CAST")
        private fun task(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

        /** Once all four levels are known they are saved, and the start goes on. */
        @JvmStatic
        fun checkLevelsLoaded(screen: SplashScreen, user: Boolean, dailySteps: Boolean, days: Boolean, distance: Boolean) {
            // The first call with all four flags true starts the job; any other combination, or
            // any later call, returns. For example, true, true, false, true returns without
            // saving.
            if (!(user && dailySteps && days && distance) || screen.levelsJob != null) return
            val job = screen.lifecycleScope.launch(Dispatchers.IO, block = task(UpdateUserAchievementsTask(screen, null)))
            screen.levelsJob = job
            // The chain runs when the save job ends, with its failure cause or null.
            job.invokeOnCompletion(UserAchievementsChain(screen)::invoke)
        }

        /** Opens the profile setup when no profile is saved, else the main screen. */
        @JvmStatic
        suspend fun handleNextScreen(screen: SplashScreen) {
            // Waits through the levels job when one was started. On the reset path, or when the
            // levels never all loaded, it goes straight on.
            screen.levelsJob?.let { updateUserAchievements(it) }
            withContext(Dispatchers.Main) {
                // With no saved setup detail the profile setup opens, otherwise the main screen.
                val next = if (PreferenceUtils.getUserSetUpDetail() == null) UserSetupScreen::class.java else MainActivity::class.java
                screen.startActivity(Intent(screen, next))
                // Finishing removes the splash from the back stack, so Back does not return to it.
                screen.finish()
            }
        }
    }
}
