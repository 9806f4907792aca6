/*
 * Shows the detail screen for one achievement category (daily steps, total days or total
 * distance), built from values passed in the launching intent. onCreate reads the bundle into the
 * activity's properties. It then branches on the achievement type to fill the level badge, the
 * achievement grid, the "more to achieve" sentence and the progress bar. Last, it registers
 * observers on the pedometer and view-model live data. Back navigation shares a counter on
 * MainActivity with a remote config threshold that decides when an interstitial ad is shown before
 * finishing.
 */
package com.example.step.achievments.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.welsavel.adsmanager.advanced.getConfigInt
import com.welsavel.adsmanager.advanced.isAdsDisabled
import com.example.step.achievments.enums.DailyStepsLevelKt.getDailyStepsEnumString
import com.example.step.achievments.enums.DaysLevelKt.getDaysLevelEnumDescription
import com.example.step.achievments.enums.TotalDistanceLevelKt.getTotalDistanceEnumString
import com.example.step.app.PedometerApp
import com.example.step.ui.mainActivity.MainActivity

import app.achievements.levels.AchievementUtils
import app.achievements.tasks.AchievementClickListener
import app.achievements.tasks.BackClickHandler
import app.achievements.tasks.PedometerEventHandler
import app.achievements.tasks.ViewModelObserver
import app.home.handlers.AchievementsViewModel
import app.heightpicker.ViewUtils
import app.screen.ActivityMoreAchievementsBinding
import app.transition.ActivityTransition
import achievements.ui.AchievementDataAdapter

import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * Properties are set once in onCreate from the intent bundle and then read by the branch that
 * matches achievementType.
 */
class MoreAchievementsActivity : AppCompatActivity() {

    companion object{
        /**
         * Fallback used for both the Int reads and, converted, the Double read from the bundle.
         */
        const val DEFAULT_VALUE=0
    }

    lateinit var binding: ActivityMoreAchievementsBinding
    lateinit var adapter: AchievementDataAdapter
    /**
     * The JVM name of the setter for progress becomes setAchievementProgress; Kotlin code still
     * assigns it as progress.
     */
    @set:JvmName("setAchievementProgress")
    var progress = 0
    /**
     * Days count from the bundle, passed to buildDaysAchievements.
     */
    var totalDays = 0
    /**
     * Distance from the bundle, passed to buildDistanceAchievements.
     */
    var totalDistance = 0.0
    lateinit var viewModel: AchievementsViewModel
    /**
     * Stays empty unless the intent carries both the bundle and an "achievement_type" extra; an
     * empty or unknown value matches no branch of the when in onCreate.
     */
    var achievementType = ""
    var description = ""
    var nextLevel = ""
    var level = ""
    /**
     * Per-day step counts, copied into an ArrayList for buildDailyStepsAchievements.
     */
    var allDaysSteps: List<Long> = emptyList()

    /**
     * The interstitial is shown only when the shared counter equals the threshold, ads are enabled
     * and the ad is loaded; e.g. threshold 3 and count 3 with a loaded ad shows it and resets the
     * count to 1. Every path ends with the exit transition and finish.
     */
    override fun onBackPressed() {
        if (MainActivity.backPressCount == getConfigInt("backpress_inter_count")) {
            (PedometerApp.interAdPair)?.let {
                // If the ad is unavailable or ads are disabled, updateBackPressCount sees count >=
                // threshold and resets to 1, so the ad chance is skipped until the count climbs
                // back.
                if (!isAdsDisabled(this) && it.isLoaded()) {
                    MainActivity.backPressCount = 1
                    it.showAd(this)
                    PedometerApp.onInterAdShown()
                    ActivityTransition.applyExitTransition(this)
                    finish()
                } else {
                    updateBackPressCount()
                    ActivityTransition.applyExitTransition(this)
                    finish()
                }
            } ?: run {
                updateBackPressCount()
                ActivityTransition.applyExitTransition(this)
                finish()
            }
        } else {
            updateBackPressCount()
            ActivityTransition.applyExitTransition(this)
            finish()
        }
    }
    /**
     * Wraps the counter back to 1 at or above the threshold, otherwise increments it; e.g.
     * threshold 3: 1 → 2 → 3 → 1.
     */
    fun updateBackPressCount() {
        if (MainActivity.backPressCount >= getConfigInt("backpress_inter_count")) {
            MainActivity.backPressCount = 1
        } else {
            MainActivity.backPressCount++
        }
    }

    /**
     * Scrolls the page back to the top each time the screen resumes; any exception is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            // On API 28+ any running nested scroll is stopped before fullScroll jumps to the top.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // API 28+
                binding.nestedScrollView.stopNestedScroll(0)
                binding.nestedScrollView.fullScroll(View.FOCUS_UP)
            } else {
                // On older versions the scroll is posted so it runs after the view's pending
                // layout.
                binding.nestedScrollView.post {
                    binding.nestedScrollView.scrollTo(0, 0)
                }
            }
        }
        catch (e:Exception){}
    }
    /**
     * Order matters: the binding must be inflated before the adapter, bundle values and branches
     * touch views, and the branch fills the adapter before the observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMoreAchievementsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Enter transition is applied right after setContentView.
        ActivityTransition.applyEnterTransition(this)

        // Status bar color is set only when a window exists.
        window?.let { win ->
            win.statusBarColor = ContextCompat.getColor(this, R.color.achievement_more_status_color)
        }

        // Initialize ViewModel + Adapter
        viewModel = ViewModelProvider(this)[AchievementsViewModel::class.java]
        // The click listener is given this activity.
        adapter = AchievementDataAdapter(this, AchievementClickListener(this))
        // Achievements are laid out in a three-column grid.
        binding.rcAchievements.layoutManager = GridLayoutManager(this, 3)
        binding.rcAchievements.adapter = adapter
        // All values except the type come from the nested "achievement_bundle"; when it is absent
        // the properties keep their defaults.
        val bundleExtra = intent?.getBundleExtra("achievement_bundle")
        // The suppression covers the whole let block, including the deprecated getSerializable
        // call.
        @Suppress("DEPRECATION")
        bundleExtra?.let { bundle ->
            // Extract description
            bundle.getString("achievement_description")?.let { description= it  }

            // Extract progress
            progress=bundle.getLong("achievement_progress", 0).toInt()
            // Extract level
            bundle.getString("achievement_level")?.let { level = it }
            // Extract nextLevel
            bundle.getSerializable("achievement_next_level")?.let { nextLevel = it.toString() }


            // For steps achievement
            bundle.getInt("total_steps", DEFAULT_VALUE)
            bundle.getInt("current_days_steps_value", DEFAULT_VALUE)

            // For days achievement
             totalDays =bundle.getInt("total_days_value", DEFAULT_VALUE)

            //For distance
             totalDistance= bundle.getDouble("total_distance_value",DEFAULT_VALUE.toDouble())

            // Stays empty if the array is missing.
            bundle.getLongArray("all_days_steps_list")
                ?.let { allDaysSteps = it.toList() }

        }
        // The achievement type is only read when the bundle is present
        if (bundleExtra != null) {
            // The type is read from the intent's own extras, not from the nested bundle.
            intent.getStringExtra("achievement_type")?.let { achievementType = it }
        }

        // Each branch runs inside its own try; an exception leaves the screen partly filled
        // without crashing.
        when (achievementType) {
            "daily_steps" -> {
               try {
                   binding.twAchievementTitle.text = resources.getString(R.string.daily_steps)
                   binding.twLevelLabel.text = resources.getString(R.string.daily_steps)
                   // The localized level text is compared exactly with the "No Level" string; a
                   // match means nothing is achieved yet, so the unachieved icon, color and a
                   // fixed first target label are shown.
                   val screenLevel=getDailyStepsEnumString(level,this)
                   val noDaysLevelDesc=resources?.getString(R.string.daily_steps_level_No_Level)
                   if(screenLevel.equals(noDaysLevelDesc.toString(), ignoreCase = false)){
                       binding.icLevel.setImageResource(R.drawable.ic_unachievement)
                       binding.twLevelTitle.setTextColor(ContextCompat.getColor(this,R.color.unachieved_level_text_color))
                       binding.twLevelTitle.text = "2.5K"
                   }
                   else {
                       binding.icLevel.setImageResource(AchievementUtils.getDailyStepsIcon(level))
                       binding.twLevelTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
                       binding.twLevelTitle.text = AchievementUtils.getDailyStepsLabel(level)
                   }
                   // Daily steps shows no unit, so the title gets a 28 top margin instead of the
                   // 23 used by the other branches.
                   binding.twUnit.visibility = View.GONE
                   AchievementUtils.applyTopMargin(binding.twLevelTitle, 28f, this)

                   // Items and category are set before refresh so the adapter redraws with both.
                   adapter.items = AchievementUtils.buildDailyStepsAchievements(
                       this,
                       ArrayList(allDaysSteps)
                   )
                   adapter.category = "daily_steps"
                   adapter.refresh()

                   val moreToAchieveDesc=getDailyStepsEnumString(nextLevel,this)
                   // A zero remaining amount together with 100 progress means the last level is
                   // reached, so a fixed final-level sentence replaces the remaining-steps
                   // sentence.
                   if (description.toInt() == 0 && progress == 100) {
                       val lastLevelDesc=resources?.getString(R.string.daily_steps_level_12)
                       val fullText=resources?.getString(R.string.daily_steps_last_level,lastLevelDesc)
                       try {
                           val toHighlight= arrayListOf<String>().apply { add(lastLevelDesc.toString()) }
                           // The level name is highlighted at size 16; if highlighting throws, the
                           // plain formatted text is shown instead.
                           val highlightLastLevel= fullText?.let {  AchievementUtils.highlightText(it,toHighlight,this,16) }
                           binding.twMoreToAchieve.text=highlightLastLevel
                       }
                       catch (e:Exception){
                           binding.twMoreToAchieve.text = fullText.toString()
                       }

                   } else {
                       // The sentence is formatted with the remaining amount and the next level's
                       // description, and both strings are then highlighted within it.
                       val fullText = resources?.getString(
                           R.string.steps_away_from_achievement,
                           description,
                           moreToAchieveDesc
                       )
                       try {
                           val toHighlightList= arrayListOf<String>().apply {
                               add(description)
                               // The next level's description is added only when the lookup
                               // returned non-null, so highlightText never receives a null entry.
                               if (moreToAchieveDesc != null) {
                                   add(moreToAchieveDesc)
                               }
                           }
                           val highLightedLevel=fullText?.let {  AchievementUtils.highlightText(it,toHighlightList,this,16) }
                           binding.twMoreToAchieve.text=highLightedLevel
                       }
                       catch (e:Exception){
                           binding.twMoreToAchieve.text = fullText.toString()
                       }
                   }

                   // Runs only if nothing above threw.
                   animateProgress(progress)
               }
               catch (e:Exception){
               }


            }

            "total_days" -> {
                try {
                    binding.twAchievementTitle.text = resources.getString(R.string.total_days)
                    binding.twLevelLabel.text = resources.getString(R.string.total_days)

                    val screenLevel= getDaysLevelEnumDescription(level,this)
                    val noDaysLevelDesc=resources?.getString(R.string.total_day_level_No_Level)
                    // Same unachieved check as daily steps, but with the days "No Level" string
                    // and unit text coloring too.
                    if(screenLevel.equals(noDaysLevelDesc.toString(), ignoreCase = false)){
                        binding.icLevel.setImageResource(R.drawable.ic_unachievement)
                        binding.twUnit.setTextColor(ContextCompat.getColor(this,R.color.unachieved_level_text_color))
                        binding.twLevelTitle.setTextColor(ContextCompat.getColor(this,R.color.unachieved_level_text_color))
                        binding.twLevelTitle.text="7"

                    }
                    else {
                        binding.icLevel.setImageResource(AchievementUtils.getDaysIcon(level))
                        binding.twUnit.setTextColor(ContextCompat.getColor(this,R.color.white))
                        binding.twLevelTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
                        binding.twLevelTitle.text = AchievementUtils.getDaysLabel(level)
                    }
                    // Days and distance show the unit label, unlike daily steps.
                    binding.twUnit.visibility = View.VISIBLE
                    binding.twUnit.text = resources.getString(R.string.days_achievement)
                    AchievementUtils.applyTopMargin(binding.twLevelTitle, 23f, this)

                    adapter.items = AchievementUtils.buildDaysAchievements(this, totalDays)
                    adapter.category = "total_days"
                    adapter.refresh()

                    val moreToAchieveDesc=getDaysLevelEnumDescription(nextLevel,this)
                    // Same completion rule as daily steps: zero remaining and 100 progress.
                    if (description.toInt() == 0 && progress == 100) {
                        // All levels achieved
                        val lastLevelDesc=resources?.getString(R.string.total_day_level_7)
                        val fullText=resources?.getString(R.string.distance_achieved_last_level,lastLevelDesc)
                        try {
                            val toHighlight= arrayListOf<String>().apply { add(lastLevelDesc.toString()) }
                            // Days text is highlighted at size 15, the other categories at 16.
                            val highlightLastLevel= fullText?.let {  AchievementUtils.highlightText(it,toHighlight,this,15) }
                            binding.twMoreToAchieve.text=highlightLastLevel
                        }
                        catch (e:Exception){
                            binding.twMoreToAchieve.text = fullText.toString()
                        }

                    } else {
                        val fullText = resources?.getString(
                            R.string.days_until_next_level,
                            description,
                            moreToAchieveDesc
                        )
                        try {
                            val toHighlightList= arrayListOf<String>().apply {
                                add(description)
                                if (moreToAchieveDesc != null) {
                                    add(moreToAchieveDesc)
                                }
                            }
                            val highLightedLevel=fullText?.let {  AchievementUtils.highlightText(it,toHighlightList,this,15) }
                            binding.twMoreToAchieve.text=highLightedLevel
                        }
                        catch (e:Exception){
                            binding.twMoreToAchieve.text = fullText.toString()
                        }
                    }
                    animateProgress(progress)
                }catch (e:Exception){
                }

            }

            "total_distance" -> {
                try {
                    binding.twLevelLabel.text = resources.getString(R.string.total_distance)
                    binding.twAchievementTitle.text = resources.getString(R.string.total_distance)

                    val screenLevel= getTotalDistanceEnumString(level,this)
                    val noDaysLevelDesc=resources?.getString(R.string.total_distance_level_No_Level)
                    if(screenLevel.equals(noDaysLevelDesc.toString(), ignoreCase = false)){
                        binding.icLevel.setImageResource(R.drawable.ic_unachievement)
                        binding.twLevelTitle.setTextColor(ContextCompat.getColor(this,R.color.unachieved_level_text_color))
                        binding.twUnit.setTextColor(ContextCompat.getColor(this,R.color.unachieved_level_text_color))
                        binding.twLevelTitle.text="3"

                    }
                    else {
                        binding.icLevel.setImageResource(AchievementUtils.getDistanceIcon(level))
                        binding.twLevelTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
                        binding.twUnit.setTextColor(ContextCompat.getColor(this,R.color.white))
                        binding.twLevelTitle.text = AchievementUtils.getTotalDistanceLabel(level)
                    }
                    binding.twUnit.visibility = View.VISIBLE
                    binding.twUnit.text = resources.getString(R.string.km_achievement)
                    AchievementUtils.applyTopMargin(binding.twLevelTitle, 23f, this)

                    adapter.items = AchievementUtils.buildDistanceAchievements(this, totalDistance)
                    adapter.category = "total_distance"
                    adapter.refresh()

                    val moreToAchieveDesc=getTotalDistanceEnumString(nextLevel,this)
                    // Distance remaining is compared as a Double, so values such as "0.0" also
                    // count as zero.
                    if (description.toDouble() == 0.toDouble() && progress == 100) {
                        // The same literal is passed both into the format and into the highlight
                        // list, so the highlighted substring matches the formatted text.
                        val fullText=resources?.getString(R.string.distance_last_level,"4000km")
                        try {
                            val toHighlight= arrayListOf<String>().apply { add("4000km") }
                            val highlightLastLevel= fullText?.let {  AchievementUtils.highlightText(it,toHighlight,this,16) }
                            binding.twMoreToAchieve.text=highlightLastLevel
                        }
                        catch (e:Exception){
                            binding.twMoreToAchieve.text = fullText.toString()
                        }

                    } else {
                        val fullText = resources?.getString(
                            R.string.kilometers_left_for_journey,
                            description,
                            moreToAchieveDesc
                        )
                        try {
                            val toHighlightList= arrayListOf<String>().apply {
                                add(description)
                                if (moreToAchieveDesc != null) {
                                    add(moreToAchieveDesc)
                                }
                            }
                            val highLightedLevel=fullText?.let {  AchievementUtils.highlightText(it,toHighlightList,this,16) }
                            binding.twMoreToAchieve.text=highLightedLevel
                        }
                        catch (e:Exception){
                            binding.twMoreToAchieve.text = fullText.toString()
                        }
                    }

                    animateProgress(progress)
                }
                catch (e:Exception){
                }
            }
        }
        // Observe pedometer updates
        PedometerApp.pedometerLiveData.observe(
            this,
            Observer(PedometerEventHandler(this))
        )

        viewModel.achievementsLiveData.observe(this, Observer(
            ViewModelObserver(this)
        ))
        // The back icon is wired to BackClickHandler, which receives this activity.
        ViewUtils.setClickAction(binding.icBack, false,
            BackClickHandler(this)
        )
    }

    /**
     * Sends the value, 100L and the progress color to the custom bar; each branch calls it once at
     * its end.
     */
    fun animateProgress(progressValue: Int) {
        binding.customProgressBar.setProgress(progressValue, 100L, ContextCompat.getColor(this, R.color.achievements_progress_color))
    }
}
