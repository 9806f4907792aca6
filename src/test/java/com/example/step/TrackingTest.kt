/*
 * Drives the tracking tab, the live track screen with its tracking service, and the music sheet.
 * The first test picks each target mode on the tracking page and saves a calorie target through
 * its sheet before starting a track. The second feeds GPS fixes and counter broadcasts to a
 * running track, then follows it through pause, resume and stop to the stored track and its detail
 * screen. The third registers a music player with the package manager and checks that the sheet
 * launches it.
 */
package com.example.step

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.heightpicker.DistanceFormatter
import app.heightpicker.PreferenceUtils
import app.units.UnitConverter
import com.example.step.database.StepsDatabase
import com.example.step.model.UserSetUpDetail
import com.example.step.service.TrackingService
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.tracking.CurrentTrackDetail
import com.example.step.ui.tracking.TrackDetailFragment
import com.example.step.ui.tracking.TrackingFragment
import com.example.step.ui.tracking.music.MusicPlayerBottomSheetFragment
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pedometer.stepcounter.fitnessapp.stepstracker.R

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun close() = resetStatics()

    /** The tracking clock reads the wall clock, so both it and the looper's time move on. */
    private fun walk(millis: Long) = repeat((millis / 50).toInt()) {
        looper.idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    @Test
    fun eachTargetModeIsPickedAndItsValueSetThroughTheSheet() {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_tracking).performClick()
        val page = await { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TrackingFragment>().singleOrNull() }
        page.binding.rbOpenMode.performClick()
        // Open mode is filter type 2 and hides the value edit; calories mode is filter type 1.
        assertEquals(2, page.filterType)
        assertEquals(View.GONE, page.binding.filterEdit.visibility)
        page.binding.rbCaloriesMode.performClick()
        assertEquals(1, page.filterType)
        assertEquals(main.getString(R.string.target_calories), page.binding.filterTitle.text.toString())

        page.binding.filterEdit.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val value = sheet.findViewById<EditText>(R.id.currentFilterValue)
        fun save(text: String) {
            value.setText(text)
            looper.idleFor(Duration.ofSeconds(1))
            sheet.findViewById<View>(R.id.btn_save).performClick()
            looper.idleFor(Duration.ofSeconds(1))
        }
        // The values are tried in turn: empty text and 3 are rejected with their own toasts, and
        // 150 is accepted and closes the sheet.
        save("")
        assertEquals(main.getString(R.string.empty_calories_message), ShadowToast.getTextOfLatestToast())
        save("3")
        assertEquals(main.getString(R.string.invalid_calories_message), ShadowToast.getTextOfLatestToast())
        save("150")
        assertFalse(sheet.isShowing)
        assertEquals("150", page.binding.filterValue.text.toString())
        // Fine location is granted before Start, which then opens the live track screen with the
        // calorie target in its extras.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        looper.idleFor(Duration.ofSeconds(1))
        page.binding.btnStart.performClick()
        val track = shadowOf(main).nextStartedActivity
        assertEquals(CurrentTrackDetail::class.java.name, track.component!!.className)
        assertEquals("calories_track", track.getStringExtra("current_track_type"))
        assertEquals("150", track.getStringExtra("default_selected_calories"))
        page.binding.rbDistanceMode.performClick()
        // Switching to distance mode shows 2 as its value, not the calorie target that was just
        // saved.
        assertEquals("2", page.binding.filterValue.text.toString())
    }

    @Test
    fun liveTrackTimesTheWalkTakesFixesIntoRouteAndDistanceNotifiesTheTargetAndIsStoredOnStop() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A distance track with a target of 1. The calorie extra is passed as well but is not the
        // active target.
        val start = Intent(app, CurrentTrackDetail::class.java).putExtra("current_track_type", "distance_track")
            .putExtra("default_selected_distance", "1").putExtra("default_selected_calories", "100")
        // stepCount is static state on the screen's companion. Setting it to 77 first shows that
        // creating the screen resets it to 0.
        CurrentTrackDetail.stepCount.value = 77
        val screen = Robolectric.buildActivity(CurrentTrackDetail::class.java, start).setup().get()
        assertEquals(0, CurrentTrackDetail.stepCount.value)
        // The pause button and the service start command are checked only after 3.2 seconds of
        // looper time.
        looper.idleFor(Duration.ofMillis(3200))
        assertEquals(View.VISIBLE, screen.binding.pauseButton.visibility)
        val command = shadowOf(screen).nextStartedService
        assertEquals("ACTION_START_OR_RESUME_SERVICE", command.action)
        // Robolectric records started services without running them. The service is therefore
        // built from the command the screen sent, and 1 is the start id.
        val service = Robolectric.buildService(TrackingService::class.java, command).create().startCommand(0, 1).get()
        walk(1500)
        // The timer text is compared as a string; with a fixed-width hh:mm:ss format, string order
        // matches time order.
        assertTrue(screen.binding.timeTw.text.toString() >= "00:00:01")

        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Each fix is 0.006 degrees of latitude north of the last. At about 111.2 km per degree
        // that is about 0.667 km per fix, so two moves give the 1.33 shown.
        for (latitude in listOf(0.0, 0.006, 0.012)) {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = 0.0; accuracy = 5f; elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
            looper.idleFor(Duration.ofMillis(1100))
        }
        await { screen.binding.distanceTw.text.toString().takeIf { it == "1.33" } }
        // The first total of 1,000 sets the baseline, so 1,500 shows 500 steps.
        for (total in listOf(1000, 1500)) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.example.step.counter").putExtra("current_steps", total))
        }
        await { looper.idleFor(Duration.ofMillis(50)); screen.binding.stepsTw.text.toString().takeIf { it == "500" } }
        assertEquals(DistanceFormatter.format(UnitConverter.caloriesForSteps(500)), screen.binding.caloriesTw.text.toString())
        assertEquals(1, TrackingService.polylines.value!!.size)
        // The three fixes make up one polyline of three points.
        assertEquals(3, TrackingService.polylines.value!![0].size)
        // The target is checked against the distance before each new fix is added.
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 0.013; longitude = 0.0; accuracy = 5f; elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
        // The fix at 0.013 comes after 1.33 has already passed the target of 1, so it posts
        // notification 3.
        await { shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications.firstOrNull { it.id == 3 } }

        screen.binding.pauseButton.performClick()
        // The pause click only sends a command, which is passed to the service by hand with start
        // id 2.
        service.onStartCommand(shadowOf(screen).nextStartedService, 0, 2)
        walk(500)
        val paused = screen.binding.timeTw.text.toString()
        // 120 counts arrive while paused, from 1,500 to 1,620, and must not be added.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.example.step.counter").putExtra("current_steps", 1620))
        walk(1500)
        assertEquals(paused, screen.binding.timeTw.text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        screen.binding.pauseButton.performClick()
        service.onStartCommand(shadowOf(screen).nextStartedService, 0, 3)
        walk(1500)
        // After the resume command, with start id 3, the timer moves past the paused value.
        assertTrue(screen.binding.timeTw.text.toString() > paused)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.example.step.counter").putExtra("current_steps", 1630))
        // The 10 counts from 1,620 to 1,630 add to the 500 from before the pause, giving 510.
        await { looper.idleFor(Duration.ofMillis(50)); screen.binding.stepsTw.text.toString().takeIf { it == "510" } }

        looper.idleFor(Duration.ofSeconds(1))
        screen.binding.stopButton.performClick()
        assertEquals("ACTION_STOP_SERVICE", shadowOf(screen).nextStartedService.action)
        val stored = await { runBlocking(Dispatchers.IO) { StepsDatabase.getInstance(app).dayDetailDao().getAllTracks().singleOrNull() } }
        assertEquals(4, stored.polylineList.size)
        val detail = await { shadowOf(screen).nextStartedActivity }
        assertEquals(TrackDetailFragment::class.java.name, detail.component!!.className)
        // The detail screen is told that it comes from a just-finished track, the same extra the
        // celebration test passes.
        assertEquals("CurrentTrack", detail.getStringExtra("from"))
    }

    @Test
    fun musicSheetListsTheInstalledPlayersAndLaunchesTheOneTapped() {
        val pm = shadowOf(app.packageManager)
        // One ResolveInfo answers both queries. As a music app it fills the sheet's list, and as
        // its package's launcher activity it is what a tap starts.
        val player = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.player"; name = "Player"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "org.example.player" } } }
        pm.addResolveInfoForIntent(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC), player)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("org.example.player"), player)
        val screen = Robolectric.buildActivity(CurrentTrackDetail::class.java).setup().get()
        screen.binding.musicButton.performClick()
        looper.idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("music") as MusicPlayerBottomSheetFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rc_music_players)
        await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The started intent passes whether it names the player by package or by component.
        assertEquals("org.example.player", shadowOf(screen).nextStartedActivity.`package` ?: shadowOf(screen).nextStartedActivity.component?.packageName)
    }
}
