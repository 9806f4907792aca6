/*
 * Shows the details of one saved track. onCreate reads a TrackHistory, the "from" source and the
 * track ID from the launching intent, fills the stat views, and decides whether to show the map or
 * the short-track panel. It then hands this fragment to the click and map-callback objects.
 * updateStats and resetValues rewrite the displayed distance and calories and persist them through
 * the lazily opened DAO. Every lifecycle override forwards to binding.mapView, so binding must be
 * assigned in onCreate before any other callback runs. The source value "CurrentTrack" changes the
 * feedback panel, the animation, back navigation and onResume.
 */
package com.example.step.ui.tracking

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import base.BaseFragment
import app.tracking.async.DialogActionClick
import app.tracking.async.EditWorkoutClick
import app.tracking.async.FeedbackClick
import app.tracking.async.LaunchErrorHandler
import app.tracking.async.MapReadyCallback
import app.tracking.async.MapThemeToggleClick
import app.tracking.async.ShareTrackClick
import app.tracking.async.TrackActionClick
import com.airbnb.lottie.LottieAnimationView
import com.welsavel.adsmanager.advanced.getConfigCount
import com.welsavel.adsmanager.advanced.isAdRemoved
import com.example.step.app.PedometerApp
import com.example.step.database.StepsDatabase
import com.example.step.database.TrackHistory
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.tracking.feedback.FeedbackFragment
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import app.screen.FragmentTrackDetailBinding
import app.measure.DateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pedometer.stepcounter.fitnessapp.stepstracker.R
import state.StateListener
import state.ViewState
import app.transition.ActivityTransition
import app.units.UnitConverter
import app.heightpicker.DistanceFormatter
import app.heightpicker.PreferenceUtils
import app.heightpicker.ViewUtils
import app.home.handlers.AchievementsViewModel

/**
 * Acts as a StateListener so that a state change can ask for the map again through onStateChanged.
 */
class TrackDetailFragment : BaseFragment(), StateListener {

    companion object {
        /**
         * Fallback track ID when the intent has no "trackID" extra, which makes trackId 0.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built by hand in onCreate; because it is lateinit, any method that reads it before onCreate
     * throws.
     */
    lateinit var binding: FragmentTrackDetailBinding
    @JvmField var mapHelper: GoogleMap? = null

    /**
     * Copied from the track's own polyline list in onCreate, whatever the track type.
     */
    @JvmField var polylineList: List<LatLng>? = null
    /**
     * Row key passed to updateTrack, so edits from updateStats go to the track opened by the
     * intent.
     */
    @JvmField var trackId: Long = 0L
    /**
     * Stays null when the intent carries no "trackDetail" parcelable; the stat fill-in and the
     * duration check are then skipped, and updateStats only writes to the database.
     */
    @JvmField var trackHistory: TrackHistory? = null
    lateinit var viewModel: AchievementsViewModel
    /**
     * Value of the "from" extra, or empty when it is absent; only the exact value "CurrentTrack"
     * changes behaviour.
     */
    @JvmField var source: String = ""

    /**
     * Lazy, so the database instance is fetched on the first updateStats call rather than when the
     * fragment is created.
     */
    @JvmField
    val trackDao = lazy { StepsDatabase.getInstance(this).dayDetailDao() }

    val unitConverter = UnitConverter()


    val distanceThreshold = 0.0001


    /**
     * Clears the cached view-model strings to "0.0" and routes the same zeros through updateStats,
     * so both the screen and the stored track are zeroed.
     */
    fun resetValues() {
        viewModel.calculateDistance = "0.0"
        viewModel.calculateCalories = "0.0"
        updateStats("0.0", "0.0")
    }

    /**
     * Cycles the shared MainActivity counter from 1 up to the configured count N. With N = 3: 1→2,
     * 2→3, and at 3 (3 ≥ 3) it wraps back to 1.
     */
    fun incrementBackPressCount() {
        if (MainActivity.backPressCount >= getConfigCount("backpress_inter_count")) {
            MainActivity.backPressCount = 1
        } else {
            MainActivity.backPressCount++
        }
    }

    /**
     * Swaps the calories column for the pace column; onCreate calls it for running tracks only.
     */
    fun showSummaryLayout() {
        binding.caloriesTw.visibility = View.GONE
        binding.caloriesLabel.visibility = View.GONE
        binding.icCalories.visibility = View.GONE
        binding.icMinutePerKilometer.visibility = View.VISIBLE
        binding.minutePerKilometerLabel.visibility = View.VISIBLE
        binding.minutePerKilometerTw.visibility = View.VISIBLE
    }

    /**
     * An interstitial is considered only when the counter equals N exactly. Every branch clears
     * the app-kill flag and finishes; only a shown ad resets the counter directly, while all other
     * paths advance it through incrementBackPressCount.
     */
    fun showExitAdAndFinish() {
        if (MainActivity.backPressCount == getConfigCount("backpress_inter_count")) {
            val app = PedometerApp
            val adPair = app.mInterstitialbackPress
            // A missing ad object is handled like an ad that could not be shown.
            if (adPair == null) {
                incrementBackPressCount()
                PreferenceUtils.setAppKill(false)
                finish()
                return
            }

            // The ad is shown only when ads are not removed and the ad has loaded; after showing
            // it, the app's ad state is reset so that another ad can be prepared.
            if (!isAdRemoved(this@TrackDetailFragment) && adPair.isLoaded()) {
                MainActivity.backPressCount = 1
                adPair.showAd(this@TrackDetailFragment)
                app.resetAdState()
                PreferenceUtils.setAppKill(false)
                finish()
            } else {
                incrementBackPressCount()
                PreferenceUtils.setAppKill(false)
                finish()
            }
        } else {
            incrementBackPressCount()
            PreferenceUtils.setAppKill(false)
            finish()
        }
    }

    fun updateStats(distance: String, calories: String) {
        trackHistory?.let { data ->
            if (data.isCalories) {
                binding.caloriesTw.text = DistanceFormatter.format(distance.toDouble())
                binding.distanceTw.text = DistanceFormatter.format(calories.toDouble())
            } else {
                binding.caloriesTw.text = DistanceFormatter.format(calories.toDouble())
                binding.distanceTw.text = DistanceFormatter.format(distance.toDouble())
            }
        }

        // Runs the write on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // lifecycle is destroyed first; it also runs when trackHistory is null.
        val job = lifecycleScope.launch(Dispatchers.IO) {
            trackDao.value.updateTrack(distance, calories, trackId)
        }
        // The completion handler receives null on success, or the failure or cancellation cause.
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(LaunchErrorHandler(this@TrackDetailFragment) as (Throwable?) -> Unit)
    }

    /**
     * Only the first ViewState constant triggers a new map request; other states are ignored.
     */
    override fun onStateChanged(state: ViewState) {
        if (state.ordinal == 0) {
            binding.mapView.getMapAsync(MapReadyCallback(this@TrackDetailFragment))
        }
    }

    /**
     * For a track opened as "CurrentTrack", the base back handling runs; any other source goes
     * through the interstitial counter.
     */
    override fun onBackPressed() {
        if (source == "CurrentTrack") {
            super.onBackPressed()
        } else {
            showExitAdAndFinish()
        }
    }


    /**
     * The layout is inflated and checked view by view rather than through a generated inflate
     * call, and the binding is assembled from the results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it later.
        val view = layoutInflater.inflate(R.layout.fragment_track_detail, null, false)

        // Every view the layout must contain; a missing one is reported by its resource name
        fun findRequiredView(id: Int): View = UnitConverter.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the resource name if the ID is absent, so a layout edit that
        // drops a view fails here at once.
        val animationParent = findRequiredView(R.id.animation_parent) as ConstraintLayout
        val animationView = findRequiredView(R.id.animation_view) as LottieAnimationView
        val backArrowParent = findRequiredView(R.id.back_arrow_parent) as RelativeLayout
        val btnEdit = findRequiredView(R.id.btn_edit) as Button
        val btnGood = findRequiredView(R.id.btn_good) as Button
        val btnNotReally = findRequiredView(R.id.btn_not_really) as Button
        val btnShare = findRequiredView(R.id.btn_share) as Button
        val caloriesLabel = findRequiredView(R.id.calories_label) as TextView
        val caloriesTw = findRequiredView(R.id.calories_tw) as TextView
        // The results of lookups like this one are discarded, but they still make the layout fail
        // fast if the view is missing.
        findRequiredView(R.id.date_time_linear) as LinearLayout
        val dateTw = findRequiredView(R.id.date_tw) as TextView
        val distanceTw = findRequiredView(R.id.distance_tw) as TextView
        val endTimeTw = findRequiredView(R.id.end_time_tw) as TextView
        findRequiredView(R.id.feedback_barrier) as Barrier
        val feedbackParent = findRequiredView(R.id.feedback_parent) as ConstraintLayout
        val filterIcon = findRequiredView(R.id.filter_icon) as ImageView
        val filterTitle = findRequiredView(R.id.filter_title) as TextView
        findRequiredView(R.id.free_title) as TextView
        findRequiredView(R.id.ic_back) as ImageView
        val icCalories = findRequiredView(R.id.ic_calories) as ImageView
        val icMapTheme = findRequiredView(R.id.ic_map_theme) as ImageView
        val icMinutePerKilometer = findRequiredView(R.id.ic_minute_per_kilometer) as ImageView
        val icSteps = findRequiredView(R.id.ic_steps) as ImageView
        findRequiredView(R.id.icons_linear) as LinearLayout
        findRequiredView(R.id.imageView14) as ImageView
        findRequiredView(R.id.imageView16) as ImageView
        findRequiredView(R.id.km_label) as TextView
        val lessTargetParent = findRequiredView(R.id.less_target_parent) as ConstraintLayout
        findRequiredView(R.id.map_target_barrier) as Barrier
        findRequiredView(R.id.map_theme_cardview) as CardView
        val mapThemeParent = findRequiredView(R.id.map_theme_parent) as RelativeLayout
        val mapView = findRequiredView(R.id.mapView) as MapView
        val minutePerKilometerLabel = findRequiredView(R.id.minute_per_kilometer_label) as TextView
        val minutePerKilometerTw = findRequiredView(R.id.minute_per_kilometer_tw) as TextView
        findRequiredView(R.id.rootLayout) as ConstraintLayout
        val startTimeTw = findRequiredView(R.id.start_time_tw) as TextView
        val stepsTw = findRequiredView(R.id.steps_tw) as TextView
        findRequiredView(R.id.textView24) as TextView
        findRequiredView(R.id.time_label) as TextView
        val timeTw = findRequiredView(R.id.time_tw) as TextView
        findRequiredView(R.id.titles_linear) as LinearLayout
        findRequiredView(R.id.tracking_constraint) as ConstraintLayout
        findRequiredView(R.id.values_linear) as LinearLayout

        // The argument order must match the binding constructor; the root cast fails if the layout
        // root stops being a ConstraintLayout.
        binding = FragmentTrackDetailBinding(
            view as ConstraintLayout, animationParent, animationView, backArrowParent,
            btnEdit, btnGood, btnNotReally, btnShare, caloriesLabel, caloriesTw, dateTw,
            distanceTw, endTimeTw, feedbackParent, filterIcon, filterTitle, icCalories,
            icMapTheme, icMinutePerKilometer, icSteps, lessTargetParent, mapThemeParent,
            mapView, minutePerKilometerLabel, minutePerKilometerTw, startTimeTw, stepsTw, timeTw
        )
        setContentView(binding.root)
        // MapView needs onCreate with the saved bundle before the start, resume and other
        // lifecycle forwards below.
        binding.mapView.onCreate(savedInstanceState)
        ActivityTransition.setup(this@TrackDetailFragment)

        // The view model outlives configuration changes, so its calculateDistance and
        // calculateCalories strings take priority over the stored track values when they are
        // non-empty.
        viewModel = ViewModelProvider(this).get(AchievementsViewModel::class.java)

        PreferenceUtils.setAppKill(false)

        // The animation is loaded for every source but played only for "CurrentTrack" further
        // down.
        binding.animationView.apply {
            setAnimation(R.raw.target_complete)
        }

        // All track fields are applied only when the "trackDetail" parcelable is present;
        // otherwise source and trackId keep their defaults.
        intent?.let { intent ->
            val data = intent.getParcelableExtra<TrackHistory>("trackDetail")
            data?.let {
                trackHistory = it
                source = intent.getStringExtra("from") ?: ""
                trackId = intent.getLongExtra("trackID", DEFAULT_VALUE.toLong())
                trackHistory?.apply {
                    // Running tracks swap the steps icon for the run icon, whatever the display
                    // mode.
                    if (isRunning) {
                        DistanceFormatter.setIcon(binding.icSteps, R.drawable.ic_run,this@TrackDetailFragment)
                    }
                    // Calorie mode puts kcal in the main slot (filterIcon, filterTitle,
                    // distanceTw) and km in the secondary slot (caloriesTw); distance mode does
                    // the reverse. A non-running calorie track matches only this block, because
                    // the chain below needs isRunning or !isCalories.
                    if (isCalories && !isRunning) {
                        DistanceFormatter.setIcon(binding.filterIcon, R.drawable.ic_calories,this@TrackDetailFragment)
                        // A non-empty cached value wins: after resetValues, "0.0" is non-empty, so
                        // 0 is shown instead of the stored kcal.
                        if (viewModel.calculateCalories.isNotEmpty()) {
                            binding.distanceTw.text =
                                DistanceFormatter.format(viewModel.calculateCalories.toDouble())
                        } else {
                            binding.distanceTw.text = DistanceFormatter.format(kcal.toDouble())
                        }
                        binding.filterTitle.text = resources.getString(R.string.kcal)
                        DistanceFormatter.setIcon(binding.icCalories, R.drawable.ic_distance,this@TrackDetailFragment)
                        if (viewModel.calculateDistance.isNotEmpty()) {
                            binding.caloriesTw.text =
                                DistanceFormatter.format(viewModel.calculateDistance.toDouble())
                        } else {
                            binding.caloriesTw.text = DistanceFormatter.format(distance.toDouble())
                        }
                        binding.caloriesLabel.text = resources.getString(R.string.km)
                    }

                    // Same slot layout as the block above, plus the pace column for running.
                    if (isCalories && isRunning) {
                        DistanceFormatter.setIcon(binding.filterIcon, R.drawable.ic_calories,this@TrackDetailFragment)
                        if (viewModel.calculateCalories.isNotEmpty()) {
                            binding.distanceTw.text =
                                DistanceFormatter.format(viewModel.calculateCalories.toDouble())
                        } else {
                            binding.distanceTw.text = DistanceFormatter.format(kcal.toDouble())
                        }
                        binding.filterTitle.text = resources.getString(R.string.kcal)
                        DistanceFormatter.setIcon(binding.icCalories, R.drawable.ic_distance,this@TrackDetailFragment)
                        if (viewModel.calculateDistance.isNotEmpty()) {
                            binding.caloriesTw.text =
                                DistanceFormatter.format(viewModel.calculateDistance.toDouble())
                        } else {
                            binding.caloriesTw.text = DistanceFormatter.format(distance.toDouble())
                        }
                        binding.caloriesLabel.text = resources.getString(R.string.km)
                        showSummaryLayout()
                    } else if (!isCalories && isRunning) {
                        DistanceFormatter.setIcon(binding.filterIcon, R.drawable.ic_distance,this@TrackDetailFragment)
                        if (viewModel.calculateDistance.isNotEmpty()) {
                            binding.distanceTw.text =
                                DistanceFormatter.format(viewModel.calculateDistance.toDouble())
                        } else {
                            binding.distanceTw.text = DistanceFormatter.format(distance.toDouble())
                        }
                        binding.filterTitle.text = resources.getString(R.string.km)
                        DistanceFormatter.setIcon(binding.icCalories, R.drawable.ic_calories,this@TrackDetailFragment)
                        if (viewModel.calculateCalories.isNotEmpty()) {
                            binding.caloriesTw.text =
                                DistanceFormatter.format(viewModel.calculateCalories.toDouble())
                        } else {
                            binding.caloriesTw.text = DistanceFormatter.format(kcal.toDouble())
                        }
                        binding.caloriesLabel.text = resources.getString(R.string.kcal)
                        showSummaryLayout()
                    } else if (!isCalories && !isRunning) {
                        DistanceFormatter.setIcon(binding.filterIcon, R.drawable.ic_distance,this@TrackDetailFragment)
                        if (viewModel.calculateDistance.isNotEmpty()) {
                            binding.distanceTw.text =
                                DistanceFormatter.format(viewModel.calculateDistance.toDouble())
                        } else {
                            binding.distanceTw.text = DistanceFormatter.format(distance.toDouble())
                        }
                        binding.filterTitle.text = resources.getString(R.string.km)
                        DistanceFormatter.setIcon(binding.icCalories, R.drawable.ic_calories,this@TrackDetailFragment)
                        if (viewModel.calculateCalories.isNotEmpty()) {
                            binding.caloriesTw.text =
                                DistanceFormatter.format(viewModel.calculateCalories.toDouble())
                        } else {
                            binding.caloriesTw.text = DistanceFormatter.format(kcal.toDouble())
                        }
                        binding.caloriesLabel.text = resources.getString(R.string.kcal)
                    }
                    // Stored in the fragment so that code outside onCreate can read the track's
                    // polyline.
                    this@TrackDetailFragment.polylineList = polylineList
                    binding.dateTw.text = date
                    binding.startTimeTw.text = DateHelper.formatTime(start_time)
                    binding.endTimeTw.text = DateHelper.formatTime(end_time)
                    binding.stepsTw.text = steps.toString()
                    binding.timeTw.text = duration
                    binding.minutePerKilometerTw.text = minute_per_kilometer
                }
            }
        }

        // The feedback panel appears only for a track just finished as "CurrentTrack".
        if (source.isNotEmpty() && source == "CurrentTrack") {
            binding.feedbackParent.visibility = View.VISIBLE
        } else {
            binding.feedbackParent.visibility = View.GONE
        }

        // Expects the duration as "HH:MM:SS" and reads characters 6–7 as seconds. "00:00:04" gives
        // "04", then 4, and 4 ≤ 5 hides the map and shows the short-track panel. "00:01:03" starts
        // with "00:01", so the map is shown. A shorter or non-numeric string throws and is caught
        // below.
        try {
            trackHistory?.let { data ->
                val timeSubstring = data.duration.substring(6, 8)
                val formattedSeconds = if (timeSubstring.startsWith("0")) {
                    timeSubstring.substring(1, 2).toInt()
                } else {
                    timeSubstring.toInt()
                }
                if (data.duration.startsWith("00:00") && formattedSeconds <= 5) {
                    binding.mapView.visibility = View.GONE
                    binding.lessTargetParent.visibility = View.VISIBLE
                } else {
                    binding.mapView.visibility = View.VISIBLE
                    binding.lessTargetParent.visibility = View.GONE
                }
                Log.e("formattedSeconds", formattedSeconds.toString())
            }
        } catch (e: Exception) {
            // A malformed duration leaves the map views as they are
        }

        // The completion animation plays only for "CurrentTrack".
        if (source == "CurrentTrack") {
            binding.animationParent.visibility = View.VISIBLE
            DistanceFormatter.playAnimation(binding.animationView)
        }

        // Initialize map view after binding is set up
        binding.mapView.getMapAsync(MapReadyCallback(this@TrackDetailFragment))

        // Each control gets a handler object that receives this fragment; the boolean passed to
        // setOnSafeClick differs between controls and is passed through unchanged.
        ViewUtils.setOnSafeClick(binding.mapThemeParent, false, MapThemeToggleClick(this@TrackDetailFragment))

        ViewUtils.setOnSafeClick(binding.backArrowParent, false, TrackActionClick(this@TrackDetailFragment))

        ViewUtils.setOnSafeClick(binding.btnEdit, false, EditWorkoutClick(this@TrackDetailFragment))

        ViewUtils.setOnSafeClick(binding.btnShare, true, ShareTrackClick(this@TrackDetailFragment))

        ViewUtils.setOnSafeClick(binding.btnNotReally, true, FeedbackClick(this@TrackDetailFragment))

        ViewUtils.setOnSafeClick(binding.btnGood, true, DialogActionClick(this@TrackDetailFragment))
    }


    /**
     * Forwards destruction to the MapView so that it can release its resources; binding must
     * already be initialized.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        Log.e("trackDetail", "onDestroy")
    }

    /**
     * Passes the low-memory signal on to the MapView.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Clears any pending FeedbackFragment flag when returning to a current track.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        if (source == "CurrentTrack") {
            if (FeedbackFragment.sPending) {
                FeedbackFragment.sPending = false
            }
        }
    }


    /**
     * Starts the MapView together with the fragment, matching the onStop forward.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        Log.e("trackDetail", "onStop")
    }

    /**
     * Map state goes into the same bundle that onCreate later passes to mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
