/*
 * Runs a foreground service that times a walk, gathers GPS points into shared polylines, works out
 * the distance travelled from them, and keeps a notification up to date with progress toward a
 * distance or calorie target. ACTION_START_OR_RESUME_SERVICE starts the timer. On the first start
 * while idle, it also reads the track type and targets from the intent, builds either the custom
 * open-target notification (id 4) or the text tracking notification (id 2), and requests location
 * updates. The companion LiveData values are the state shared with other classes, and isTracking
 * gates both the timer loop and the location callback. Each location fix appends to the last
 * polyline, recomputes distance, publishes a LocationDataEvent and refreshes the notification,
 * while step counts observed from CurrentTrackDetail feed the same refresh path.
 */
package com.example.step.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import location.DeviceLocationClient
import com.example.step.model.LocationDataEvent
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.tracking.CurrentTrackDetail
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pedometer.stepcounter.fitnessapp.stepstracker.R
import tracking.HistoryBinding
import app.heightpicker.DistanceFormatter
import kotlin.math.round

class TrackingService: LifecycleService() {

    /**
     * Registered with the local broadcast manager in onCreate and unregistered in onDestroy; it is
     * lateinit, so nothing may read it before onCreate.
     */
    lateinit var trackingReceiver: HistoryBinding
    /**
     * Assigned only on Android O and above, where the tracking channel is created; below O it
     * stays null, and the notify call in broadcastTrackingState is skipped.
     */
    var trackingNotificationManager: NotificationManager? = null

    var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Like the tracking manager, this is assigned only on O and above; the builder and views are
     * created only for open_target_track.
     */
    var openTargetNotificationManager: NotificationManager? = null
    var openTargetNotificationBuilder: NotificationCompat.Builder? = null
    var openTargetViews: RemoteViews? = null

    /**
     * Set only on O and above inside showTargetAchievedNotification; while it is null, no target
     * achieved notification is posted.
     */
    var targetNotificationManager: NotificationManager? = null
    var targetAchievedNotificationBuilder: NotificationCompat.Builder? = null

    var locationClient: DeviceLocationClient? = null

    /**
     * Targets come from the start intent and grow each time they are reached; distance is
     * recomputed in km from polylines on every location update, and steps comes from
     * updateTargetProgress.
     */
    var targetDistance = 0.0
    var targetCalories = 0.0
    var calories = 0.0
    var distance = 0.0
    var steps = 0

    /**
     * elapsedSinceResume is the time since the last start or resume, totalElapsed sums the
     * finished run segments, and lastSecondMillis marks the last whole second counted into
     * elapsedSeconds.
     */
    var elapsedSinceResume = 0L
    var totalElapsed = 0L
    var resumeTimeMillis = 0L
    var lastSecondMillis = 0L

    /**
     * The last accepted fix; a new fix at zero distance from it is dropped.
     */
    var lastLocation: Location? = null

    /**
     * True until the first start sets up the notification and location updates, and true again
     * after stop; while it is false, a start action only resumes the timer.
     */
    var isIdle: Boolean = true
    /**
     * Compared against distance_track, calories_track and open_target_track; it stays empty until
     * the start intent supplies it.
     */
    var trackType = ""
    var startTime = ""

    /**
     * These LiveData values live in the companion, so they outlast a single service instance
     * within the process; onCreate and the stop action reset them.
     */
    companion object
    {
        val elapsedSeconds = MutableLiveData<Long>()
        val elapsedTime = MutableLiveData<Long>()
        val isTracking = MutableLiveData<Boolean>()
        // Each inner list is one run segment; a new empty segment is added only on a start while
        // idle, so points recorded after a resume join the current segment.
        val polylines = MutableLiveData<MutableList<MutableList<LatLng>>>()

        // Called on every step count change. It checks targets on the caller's thread, then in an
        // IO coroutine stores the count (null keeps the old one) and refreshes the notification.
        @JvmStatic
        fun updateTargetProgress(service: TrackingService, integer: Int?) {

            service.checkTargetAchieved()

            service.lifecycleScope.launch(Dispatchers.IO) {
                if (integer != null) {
                    service.steps = integer
                }
                broadcastTrackingState(service)
            }
        }

        // Refreshes the notification that matches trackType in a background coroutine. For
        // open_target_track it rewrites the three RemoteViews texts and renotifies id 4; otherwise
        // it rebuilds the title and text and renotifies id 2. If a builder or manager is still
        // null, nothing is posted.
        @JvmStatic
        fun broadcastTrackingState(service: TrackingService) {
            val isOpenTarget = service.trackType == "open_target_track"
            try {
                if (isOpenTarget) {
                    // This update runs in a new CoroutineScope that is not tied to the service, so
                    // the scope.cancel call in onDestroy does not reach it.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Refresh the open target notification with the current values
                        service.openTargetViews?.setTextViewText(R.id.steps, "${service.steps}")
                        service.openTargetViews?.setTextViewText(R.id.distance, "${service.distance}")
                        service.openTargetViews?.setTextViewText(R.id.calories, "${service.calories}")
                        service.openTargetNotificationBuilder?.let {
                            service.openTargetNotificationManager?.notify(4, it.build())
                        }
                    }
                } else {
                    // Runs in the service's own scope, which onDestroy cancels.
                    service.scope.launch(Dispatchers.IO) {
                        // Refresh the tracking notification with the current values
                        service.notificationBuilder?.let {
                            it.setContentTitle(service.getTrackingSummary())
                            it.setContentText(service.getTargetText())
                            service.trackingNotificationManager?.notify(2, it.build())
                        }
                    }
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * An IO scope with its own Job, separate from lifecycleScope; the timer loop and the tracking
     * notification refresh run here.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Shows distance in km for distance_track and calories in kcal for every other type, including
     * open_target_track.
     */
    fun getTrackingSummary(): String {
        return if (trackType == "distance_track") {
            DistanceFormatter.format(distance) +" "+ resources.getString(R.string.km)
        }
        else {
            DistanceFormatter.format(calories) +" "+ resources.getString(R.string.kcal)
        }
    }

    /**
     * Follows the same split as getTrackingSummary, but for the target values.
     */
    fun getTargetText(): String {
        return if (trackType == "distance_track") {
            resources.getString(R.string.target_distance)+"  "+ DistanceFormatter.format(targetDistance)+" "+ resources.getString(R.string.km)
        }
        else {
            resources.getString(R.string.target_calories) +" "+ DistanceFormatter.format(targetCalories)+" "+ resources.getString(R.string.kcal)
        }
    }

    /**
     * When the current value reaches its target, posts a target achieved notification and raises
     * the target (distance by 2, calories by 50). Example: target 5.0 and distance 5.3 give a
     * notification for 5.0, and the target becomes 7.0. The target is raised only once per call,
     * so a value that is past several steps catches up over later calls.
     */
    fun checkTargetAchieved() {
        // Check distance target
        if (trackType == "distance_track") {
            if (distance >= targetDistance) {
                showTargetAchievedNotification("distance", DistanceFormatter.format(targetDistance))

                targetDistance += 2
                Log.e("defaultDistance",targetDistance.toString())

                return
            }
        }

        if (trackType == "calories_track") {
            if (calories >= targetCalories) {
                if(isIdle)
                {
                    showTargetAchievedNotification("calories", DistanceFormatter.format(targetCalories))
                }
                else
                {
                    showTargetAchievedNotification("calories", DistanceFormatter.format(targetCalories))
                }

                targetCalories += 50
            }
        }
    }

    /**
     * Ignores results while not tracking, when the fix has no accuracy, or when the fix has not
     * moved from the previous accepted one; otherwise every location in the batch goes into the
     * current segment.
     */
    val locationCallback: LocationCallback = object: LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // resetTracking in onCreate gives isTracking a value, so the non-null assertion holds
            // once the service is created.
            if (isTracking.value!!) {
                if (result.lastLocation!!.hasAccuracy()) {

                    val location = result.lastLocation!!

                    // A fix at exactly zero distance from the previous accepted fix ends the
                    // callback without adding any of the batch's locations.
                    lastLocation?.let { prev ->
                        if (!(location.distanceTo(prev) > 0f)) {
                            return
                        }
                    }
                    lastLocation = location

                    // Each location in the batch, not only lastLocation, triggers its own distance
                    // recompute and notification refresh.
                    for (location in result.locations){
                        Log.e("latitude", location.latitude.toString())
                        Log.e("longitude", location.longitude.toString())
                        val pos = LatLng(location.latitude, location.longitude)

                        // Nothing is appended if polylines is null; assigning the same list back
                        // makes LiveData notify its observers of the change.
                        polylines.value?.apply {
                            // last() needs at least one segment; startTimer adds one on the first
                            // start, before location updates are requested.
                            last().add(pos)
                            polylines.value = this
                            sendLocationBroadcast()
                        }

                        broadcastTrackingState(this@TrackingService)
                    }
                }
            }
        }
    }

    /**
     * Puts the shared state into stopped, with no segments and zero time; it is called from
     * onCreate and from the stop action.
     */
    fun resetTracking() {
        isTracking.value = false
        polylines.value = ArrayList()
        elapsedSeconds.value = 0L
        elapsedTime.value = 0L
    }

    /**
     * Does nothing while the device reports low memory. Otherwise it checks targets against the
     * distance from the previous update, then recomputes distance on IO and publishes it with the
     * target and the polylines.
     */
    fun sendLocationBroadcast()
    {
        val isLowMemory = DistanceFormatter.getMemoryInfo(this).lowMemory

        if (isLowMemory)
        {
            return
        }
        else
        {
            checkTargetAchieved()

            lifecycleScope.launch(Dispatchers.IO) {

                // Sums each segment's length in metres per polyline, truncates each polyline's
                // total to whole metres, then converts to km. Example: segments of 120.6 m and
                // 80.7 m give 201.3, stored as 201, so distance becomes 0.201. A null polylines
                // gives 0.
                distance = (polylines.value?.let { polylines ->
                    var distance = 0
                    for (polyline in polylines) {
                        var polylineDistance = 0f
                        // For a polyline with fewer than two points, the range 0..-1 or 0..-2 is
                        // empty, so it adds 0.
                        for (i in 0..polyline.size - 2) {
                            val pos1 = polyline[i]
                            val pos2 = polyline[i + 1]
                            val result = FloatArray(1)

                            Location.distanceBetween(
                                pos1.latitude,
                                pos1.longitude,
                                pos2.latitude,
                                pos2.longitude,
                                result
                            )
                            polylineDistance += result[0]
                        }
                        distance += polylineDistance.toInt()
                    }

                    val trackDistance = distance / 1000f
                    // round to the nearest 1 decimal place for the log
                    Log.e("track distance",(round(trackDistance * 10f) / 10f).toString())
                    trackDistance
                } ?: 0f).toDouble()

                var locationData = polylines.value?.let { LocationDataEvent(distance, targetDistance, it) }

                if (locationData != null) {
                    EventBus.publish(locationData)
                }
            }
        }
    }

    /**
     * Starts or resumes timing. While isTracking is true, the loop runs on Main every 50 ms,
     * publishes the elapsed time and counts whole seconds. Example: totalElapsed 10000 plus 2500
     * ms since resume gives elapsedTime 12500.
     */
    fun startTimer()
    {
        if (isIdle) {
            // Adds a new empty segment only on the first start; a resume keeps drawing into the
            // current segment.
            addEmptyPolyline()
        }
        // Set before isTracking, so the loop's first elapsed value is measured from this moment.
        resumeTimeMillis = System.currentTimeMillis()
        isTracking.value = true


        // Uses the main dispatcher because the loop writes LiveData through value, which must
        // happen on the main thread.
        scope.launch(Dispatchers.Main) {
            while (isTracking.value!!) {
                val currentTime = System.currentTimeMillis()
                elapsedSinceResume = currentTime - resumeTimeMillis

                val totalTimeMillis = totalElapsed + elapsedSinceResume
                elapsedTime.value = totalTimeMillis
                // Publishing happens in a separate IO coroutine each tick and reads elapsedTime
                // when it runs.
                lifecycleScope.launch(Dispatchers.IO) {
                    sendTimerBroadcastCoroutine(this@TrackingService)
                }

                val totalTime = elapsedTime.value!!
                // Adds at most one second per 50 ms tick, so a late tick is caught up over the
                // following ticks. Example: totalTime 3020 and lastSecondMillis 2000 add one
                // second and set lastSecondMillis to 3000.
                if (totalTime >= lastSecondMillis + 1000L) {
                    // resetTracking sets elapsedSeconds to 0, so the value is non-null here.
                    elapsedSeconds.value = elapsedSeconds.value!! + 1L
                    lastSecondMillis += 1000L
                }

                delay(50L)
            }

            // Runs once the loop sees isTracking false, adding this run's time to the total so a
            // later resume continues from there.
            totalElapsed += elapsedSinceResume
        }
    }

    /**
     * Appends a new segment and assigns the list back to notify observers; if polylines is null,
     * it starts a fresh list with one segment.
     */
    private fun addEmptyPolyline()
    {
        polylines.value?.apply {
            add(mutableListOf())
            polylines.value = this
        } ?: run { polylines.value = mutableListOf(mutableListOf()) }
    }

    /**
     * Creates the channel on O and above, builds a notification naming the target type and value,
     * and posts it on Main as id 3, so each new achievement replaces the previous one. Any
     * exception is swallowed.
     */
    fun showTargetAchievedNotification(type: String, value: String) {
        try {
            // Create notification channel for Android 8.0 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "target_achieved_channel",
                    "Target Achieved",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                targetNotificationManager = getSystemService(NotificationManager::class.java)
                targetNotificationManager!!.createNotificationChannel(channel)
            }

            // Create notification builder
            val notification = NotificationCompat.Builder(this, "target_achieved_channel").apply {
                setContentTitle(resources.getString(R.string.target_achieved_title))
                setContentText(resources.getString(R.string.target_achieved_title)+" ${type} : ${value}")
                setSmallIcon(R.drawable.ic_notification_new_charachter)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }

            targetAchievedNotificationBuilder = notification

            lifecycleScope.launch(Dispatchers.Main) {

                targetNotificationManager?.notify(3, targetAchievedNotificationBuilder!!.build())
            }

        } catch (e: Exception) {}
    }

    /**
     * resetTracking sets the shared values before the observers are attached. Observing isTracking
     * refreshes the notification on every pause, resume and stop, and each step count from
     * CurrentTrackDetail goes through updateTargetProgress.
     */
    override fun onCreate() {
        super.onCreate()

        trackingReceiver = HistoryBinding(this@TrackingService)

        // Receives intents with this action sent through LocalBroadcastManager for as long as the
        // service is alive.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(trackingReceiver, IntentFilter("com.example.step.counter.track-steps_location_service"))

        resetTracking()

        locationClient = DeviceLocationClient(this)

        isTracking.observe(this, Observer {
            broadcastTrackingState(this)
        })

        CurrentTrackDetail.stepCount.observe(this, Observer { newSteps ->
            updateTargetProgress(this, newSteps)
        })
    }

    /**
     * Stops location updates, unregisters the receiver and cancels scope; coroutines started in
     * lifecycleScope end with the service lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.removeLocationUpdates()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(trackingReceiver)
        // The timer and the notification updates run in scope, so they end with the service.
        scope.cancel()

        Log.e("serviceDetory","true")
    }

    /**
     * Dispatches on the intent action; a null intent does nothing, which is what a sticky restart
     * delivers.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)

        intent?.let {
            when (it.action) {

                "ACTION_START_OR_RESUME_SERVICE" -> {
                    // The first start does the full setup; later starts while not idle only resume
                    // the timer.
                    if (isIdle) {
                        // Called before the extras are read, so its empty segment exists before
                        // location updates are requested below.
                        startTimer()

                        val typeString = it.getStringExtra("current_track_type")
                        if (!typeString.isNullOrEmpty()) {
                            trackType = typeString
                        }

                        val defaultDistance = it.getStringExtra("default_selected_distance")
                        if (!defaultDistance.isNullOrEmpty()) {
                            targetDistance = defaultDistance.toDouble()
                        }


                        val defaultCalories = it.getStringExtra("default_selected_calories")
                        if (!defaultCalories.isNullOrEmpty()) {
                            targetCalories = defaultCalories.toDouble()
                        }

                        // open_target_track gets a custom-layout notification on id 4, and every
                        // other type gets a text notification on id 2. These are the ids that
                        // broadcastTrackingState renotifies.
                        if(trackType == "open_target_track")
                        {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val channel = NotificationChannel(
                                    "pen_target_tracking_channel",
                                    "Open Target Tracking",
                                    NotificationManager.IMPORTANCE_DEFAULT
                                )
                                openTargetNotificationManager = getSystemService(NotificationManager::class.java)
                                openTargetNotificationManager!!.createNotificationChannel(channel)
                            }

                            // Create custom notification layout
                            openTargetViews = RemoteViews(
                                packageName,
                                R.layout.open_target_notification_layout
                            )

                            // Update RemoteViews with current values

                            openTargetViews?.setTextViewText(R.id.steps, "${steps}")
                            openTargetViews?.setTextViewText(R.id.distance, "${distance}")
                            openTargetViews?.setTextViewText(R.id.calories, "${calories}")

                            // From Android S a PendingIntent must declare its mutability, so
                            // FLAG_IMMUTABLE is used there; earlier versions use
                            // FLAG_UPDATE_CURRENT.
                            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.getActivity(
                                    this,
                                    0,
                                    Intent(this, MainActivity::class.java),
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                            } else {
                                PendingIntent.getActivity(
                                    this,
                                    0,
                                    Intent(this, MainActivity::class.java),
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            }

                            val notification = NotificationCompat.Builder(this, "pen_target_tracking_channel").apply {
                                setSmallIcon(R.drawable.ic_notification_new_charachter)
                                setContent(openTargetViews)
                                setOnlyAlertOnce(true)
                                setContentIntent(pendingIntent)
                                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                setPriority(NotificationCompat.PRIORITY_HIGH)
                                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            }

                            openTargetNotificationBuilder = notification

                            // Makes the service foreground with this notification, using the same
                            // id 4 that later refreshes update.
                            startForeground(
                                4,
                                openTargetNotificationBuilder!!.build()
                            )

                        }
                        else
                        {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val channel = NotificationChannel(
                                    "tracking_channel",
                                    "Tracking",
                                    NotificationManager.IMPORTANCE_DEFAULT
                                )
                                trackingNotificationManager = getSystemService(NotificationManager::class.java)
                                trackingNotificationManager!!.createNotificationChannel(channel)
                            }

                            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.getActivity(
                                    this,
                                    0,
                                    Intent(this, MainActivity::class.java),
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                            } else {
                                PendingIntent.getActivity(
                                    this,
                                    0,
                                    Intent(this, MainActivity::class.java),
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            }

                            val notification = NotificationCompat.Builder(this, "tracking_channel").apply {
                                setContentTitle(getTrackingSummary())
                                setContentText(getTargetText())
                                setOnlyAlertOnce(true)
                                setShowWhen(false)
                                setContentIntent(pendingIntent)
                                setSmallIcon(R.drawable.ic_notification_new_charachter)
                                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                setPriority(NotificationCompat.PRIORITY_HIGH)
                            }

                            notificationBuilder = notification

                            startForeground(
                                2,
                                notificationBuilder!!.build()
                            )
                        }

                        // Kept as a string and sent with every timer event by
                        // sendTimerBroadcastCoroutine.
                        val startTimeString = it.getStringExtra("track_start_time")
                        if (startTimeString != null) {
                            startTime = startTimeString
                        }


                        // Callbacks arrive on the main looper, which the LiveData writes in
                        // locationCallback depend on.
                        locationClient?.requestLocationUpdates(locationCallback, Looper.getMainLooper())

                        // Cleared only after setup, so the next start action takes the resume-only
                        // path.
                        isIdle = false
                    } else {
                        startTimer()
                    }
                }
                "ACTION_PAUSE_SERVICE" -> {
                    // Pause only clears isTracking: the timer loop exits and adds its time to
                    // totalElapsed, and location results are ignored, while the notification and
                    // location updates stay active.
                    isTracking.value = false
                }

                "ACTION_STOP_SERVICE" -> {
                    // Marks the service idle, resets the shared state, stops location updates,
                    // removes the foreground notification and stops the service.
                    isIdle = true
                    isTracking.value = false
                    resetTracking()
                    locationClient?.removeLocationUpdates()
                    stopForeground(true)
                    stopSelf()
                }
            }

            Log.e("type2",trackType)
        }

        // START_STICKY asks the system to recreate the service after it is killed and then call
        // onStartCommand with a null intent.
        return START_STICKY
    }
}
