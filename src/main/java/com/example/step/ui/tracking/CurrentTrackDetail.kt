/*
 * Runs a live walking track. onCreate registers a local broadcast receiver for step totals and
 * collects the shared event stream for time, location and step events. After the start animation
 * it sends the start command to TrackingService with the chosen track type and targets. The
 * receiver turns absolute step totals into steps since the start and forwards them while tracking;
 * the service's events then update the text views and redraw the route. togglePlayPause and
 * stopTrack send further commands. stopTrack also stores a TrackHistory built from the last values
 * received and opens its detail screen.
 */
package com.example.step.ui.tracking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.heightpicker.DistanceFormatter
import app.heightpicker.StepStatsUtil
import app.heightpicker.ViewUtils
import app.measure.DateHelper
import app.tracking.async.AddPolylinesCoroutine
import app.tracking.async.PlayPauseClickHandler
import app.tracking.async.startStopAnimationCoroutine
import app.units.UnitConverter
import com.airbnb.lottie.LottieAnimationView
import com.example.step.database.StepsDatabase
import com.example.step.database.TrackHistory
import com.example.step.model.LocationDataEvent
import com.example.step.model.StepsDataEvent
import com.example.step.model.TimeDataEvent
import com.example.step.service.TrackingService
import com.example.step.ui.tracking.music.MusicPlayerBottomSheetFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * The live track: a countdown, then the tracking service runs with the chosen target; its timer,
 * route and distance, and the steps walked since the start with their calories, are shown as they
 * come. Pause and resume stop and continue the clock; stop stores the track and ends the service.
 */
class CurrentTrackDetail : AppCompatActivity() {
    /**
     * Looks up each view once by id, so the handlers can use them without repeated lookups.
     */
    class CurrentTrackBinding(root: View) {
        val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
        val mapView: MapView = root.findViewById(R.id.map_view)
        val timeTw: TextView = root.findViewById(R.id.time_tw)
        val distanceTw: TextView = root.findViewById(R.id.distance_tw)
        val stepsTw: TextView = root.findViewById(R.id.steps_tw)
        val caloriesTw: TextView = root.findViewById(R.id.calories_tw)
        val startButton: View = root.findViewById(R.id.start_button)
        val pauseButton: ImageButton = root.findViewById(R.id.pause_button)
        val stopButton: View = root.findViewById(R.id.stop_button)
        val pauseText: TextView = root.findViewById(R.id.pause_text)
        val stopText: TextView = root.findViewById(R.id.stop_text)
        val musicButton: View = root.findViewById(R.id.music_button)
    }

    lateinit var binding: CurrentTrackBinding
    var map: GoogleMap? = null
    var polyline: Polyline? = null
    /**
     * Each inner list is one drawn segment of the route. They are flattened when the track is
     * stored, so the breaks between segments are not kept.
     */
    var pathSegments: List<List<LatLng>> = emptyList()
    val pathHelper = UnitConverter()
    val pathSettings = 0.0001
    private var trackType = ""
    /**
     * Null until the first step broadcast arrives, which becomes the baseline.
     */
    private var startSteps: Int? = null
    private var steps = 0
    private var distance = 0.0
    private var elapsed = 0L
    /**
     * Epoch milliseconds as a string, fixed when the activity is constructed. It is sent with
     * every service command and stored as the track's start.
     */
    private val startTime = System.currentTimeMillis().toString()

    /**
     * The step service's count; the steps since the start go to the tracking service. While the
     * track is paused the start moves with the count, so steps taken then are left out.
     */
    private val stepReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra counts as a total of 0.
            val total = intent.getIntExtra("current_steps", 0)
            // The first total becomes the baseline, e.g. a total of 1200 gives a start of 1200 and
            // 0 steps.
            val start = startSteps ?: total.also { startSteps = it }
            // While paused, the baseline follows the total so the shown count holds still. With 50
            // steps shown and the total at 1280, the start becomes 1230, so a total of 1281 after
            // resuming gives 51.
            if (TrackingService.isTracking.value == true) {
                stepCount.value = total - start
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    Intent("com.example.step.counter.track-steps_location_service").putExtra("steps", total - start))
            } else startSteps = total - (stepCount.value ?: 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.current_track_detail)
        binding = CurrentTrackBinding(findViewById(R.id.current_track_root))
        trackType = intent.getStringExtra("current_track_type") ?: "open_target_track"
        // stepCount lives in the companion object and is shared by every instance, so each new
        // track starts it from 0.
        stepCount.value = 0
        // The map arrives asynchronously; map stays null until then.
        binding.mapView.getMapAsync { map = it }
        ViewUtils.setClickAction(binding.pauseButton, true, PlayPauseClickHandler(this))
        ViewUtils.setClickAction(binding.stopButton, true) { stopTrack() }
        ViewUtils.setClickAction(binding.musicButton, true) {
            MusicPlayerBottomSheetFragment().show(supportFragmentManager, "music")
        }
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(stepReceiver, IntentFilter("com.example.step.counter"))
        lifecycleScope.launch {
            // Collection lasts as long as the activity's lifecycle scope, and each event is
            // handled on the main thread.
            EventBus.events.collect { event ->
                when (event) {
                    is TimeDataEvent -> showTime(event.currentTime)
                    is LocationDataEvent -> {
                        distance = event.currentDistance
                        // Each segment is copied into a new list before the route is redrawn from
                        // pathSegments.
                        pathSegments = event.polyLines.map { it.toList() }
                        binding.distanceTw.text = DistanceFormatter.format(distance)
                        AddPolylinesCoroutine(this@CurrentTrackDetail).run()
                    }
                    is StepsDataEvent -> {
                        steps = event.steps
                        binding.stepsTw.text = steps.toString()
                        // Calories shown live come from the service's event, while the stored
                        // track recomputes them from steps.
                        binding.caloriesTw.text = DistanceFormatter.format(event.currentCalories)
                    }
                }
            }
        }
        lifecycleScope.launch {
            // The start animation completes before the service is told to start, so tracking
            // begins after the countdown.
            startStopAnimationCoroutine()
            command("ACTION_START_OR_RESUME_SERVICE")
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stepReceiver)
        super.onDestroy()
    }

    private fun showTime(millis: Long) {
        elapsed = millis
        // Milliseconds are cut to whole seconds, e.g. 125000 gives 125.
        binding.timeTw.text = StepStatsUtil.clockTime(millis / 1000, true)
    }

    private fun command(action: String) {
        // Every command carries the same extras: the track type, both targets from the launching
        // intent (null when absent) and the fixed start time.
        startService(Intent(this, TrackingService::class.java).setAction(action)
            .putExtra("current_track_type", trackType)
            .putExtra("default_selected_distance", intent.getStringExtra("default_selected_distance"))
            .putExtra("default_selected_calories", intent.getStringExtra("default_selected_calories"))
            .putExtra("track_start_time", startTime))
    }

    /** Under low memory the map drops its lines; the next fix draws the route again. */
    fun handleLowMemory() {
        polyline = null
    }

    private fun stopTrack() {
        // Pace is minutes divided by distance, e.g. 1800000 ms over 3.0 gives 30 / 3.0 = 10. A
        // distance of 0 stores "0" instead of dividing. The record uses the last time, distance,
        // steps and route received.
        val track = TrackHistory(
            date = DateHelper.getCurrentDate(), start_time = startTime, end_time = System.currentTimeMillis().toString(),
            minute_per_kilometer = if (distance > 0) DistanceFormatter.format(elapsed / 60000.0 / distance) else "0",
            steps = steps, kcal = DistanceFormatter.format(UnitConverter.caloriesForSteps(steps)),
            distance = DistanceFormatter.format(distance), duration = StepStatsUtil.clockTime(elapsed / 1000, true),
            polylineList = pathSegments.flatten(), isCalories = trackType == "calories_track", isRunning = false
        )
        // The service is stopped before the insert, and the record is already built from values
        // held in memory.
        command("ACTION_STOP_SERVICE")
        lifecycleScope.launch(Dispatchers.IO) {
            // insertTrack's result becomes the track's id before the track is put into the next
            // screen's intent.
            track.id = StepsDatabase.getInstance(this@CurrentTrackDetail).dayDetailDao().insertTrack(track)
            // Back on the main thread, the next screen starts and this activity finishes.
            withContext(Dispatchers.Main) {
                startActivity(Intent(this@CurrentTrackDetail, TrackDetailFragment::class.java)
                    .putExtra("trackDetail", track).putExtra("trackID", track.id).putExtra("from", "CurrentTrack"))
                finish()
            }
        }
    }

    companion object {
        /** The steps walked since the track started. */
        @JvmField
        val stepCount = MutableLiveData<Int>()

        /** Pauses a running track or resumes a paused one. */
        @JvmStatic
        fun togglePlayPause(detail: CurrentTrackDetail) {
            // A null tracking state counts as not running, so the toggle resumes.
            val running = TrackingService.isTracking.value == true
            detail.command(if (running) "ACTION_PAUSE_SERVICE" else "ACTION_START_OR_RESUME_SERVICE")
            // The label and icon show the action the next tap will take.
            detail.binding.pauseText.setText(if (running) R.string.resume else R.string.pause)
            detail.binding.pauseButton.setImageResource(if (running) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
        }

        /**
         * Does the same as togglePlayPause.
         */
        @JvmStatic
        fun togglePlayPauseAfterAd(detail: CurrentTrackDetail) = togglePlayPause(detail)
    }
}
