/*
 * Opens the stored-track detail screen and the screens reached from it. The tests check the shown
 * figures, the route on the map, the map type toggle, an edited workout, the finish animation, the
 * share card, and the history list with its open and delete actions. stored inserts one track with
 * a three-point route and keeps the id the DAO returns. detail builds the screen from that track
 * in the intent extras. Each test therefore starts with a database row and a screen showing that
 * same row.
 */
package com.example.step

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.heightpicker.PreferenceUtils
import com.example.step.database.StepsDatabase
import com.example.step.model.UserSetUpDetail
import com.example.step.database.TrackHistory
import com.example.step.ui.tracking.TrackDetailFragment
import com.example.step.ui.tracking.share.ShareActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
class TrackDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Three points due north of 0,0. The map is expected to mark the first and the last.
     */
    private val route = listOf(LatLng(0.0, 0.0), LatLng(0.005, 0.0), LatLng(0.01, 0.0))

    @After
    fun close() = resetStatics()

    private fun stored(): TrackHistory {
        // Shown on screen as 1500 steps, 60 calories and 1.2 distance. The tests read these back
        // from the views, and after editing from the stored row.
        val track = TrackHistory("17-Dec-2026", "0", "600000", "7.5", 1500, "60", "1.2", "00:10:00", route, isCalories = false, isRunning = false)
        // insertTrack runs on the IO dispatcher. Its returned id is kept on the object, so the
        // extras and later updates point at this row.
        track.id = runBlocking(Dispatchers.IO) { StepsDatabase.getInstance(app).dayDetailDao().insertTrack(track) }
        return track
    }

    /**
     * The from extra defaults to history; the celebration test passes CurrentTrack instead.
     */
    private fun detail(track: TrackHistory, from: String = "history") = Robolectric.buildActivity(TrackDetailFragment::class.java,
        Intent(app, TrackDetailFragment::class.java).putExtra("trackDetail", track).putExtra("trackID", track.id).putExtra("from", from)
    ).setup().get()

    @Test
    fun detailShowsTheStoredTrackHandsItsRouteToTheMapTogglesTheMapTypeAndSavesAnEditedWorkout() {
        val screen = detail(stored())
        assertEquals("1.2", screen.binding.distanceTw.text.toString())
        assertEquals("60", screen.binding.caloriesTw.text.toString())
        assertEquals("1500", screen.binding.stepsTw.text.toString())
        assertEquals(View.VISIBLE, screen.binding.mapView.visibility)
        val map = screen.mapHelper!!
        // The polyline can appear after setup returns, so the test polls until the map helper
        // holds one.
        await { map.polylines.firstOrNull() }
        assertEquals(listOf(route.first(), route.last()), map.markers.map { it.position })

        // One tap on the map theme control switches the map to the satellite type.
        screen.binding.mapThemeParent.performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)

        // Idles a second before the click; each dialog and button click in these tests is preceded
        // by such a pause.
        looper.idleFor(Duration.ofSeconds(1))
        screen.binding.btnEdit.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_distance).setText("2.5")
        dialog.findViewById<EditText>(R.id.et_calories).setText("90")
        looper.idleFor(Duration.ofSeconds(1))
        // Saving updates the views at once and the stored row in the background. The row is polled
        // until its distance reads 2.5.
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("2.5", screen.binding.distanceTw.text.toString())
        assertEquals("90", screen.binding.caloriesTw.text.toString())
        val row = await { runBlocking(Dispatchers.IO) { StepsDatabase.getInstance(app).dayDetailDao().getAllTracks().single().takeIf { it.distance == "2.5" } } }
        assertEquals("90", row.kcal)
    }

    @Test
    fun aJustFinishedTracksCelebrationGoesAwayWhenItHasPlayed() {
        val screen = detail(stored(), from = "CurrentTrack")
        // Coming from a just-finished track, the celebration view starts visible. The window is
        // shown so its animation can run to the end and hide it.
        assertEquals(View.VISIBLE, screen.binding.animationParent.visibility)
        showWindow(screen)
        await { looper.idleFor(Duration.ofMillis(100)); screen.binding.animationParent.visibility.takeIf { it == View.GONE } }
    }

    @Test
    fun shareIsFilledFromTheTrackTakesAGalleryCoverAndSendsTheCardToTheChosenApp() {
        val screen = detail(stored())
        looper.idleFor(Duration.ofSeconds(1))
        screen.binding.btnShare.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, open.component!!.className)
        val share = Robolectric.buildActivity(ShareActivity::class.java, open).setup().get()
        assertEquals("1500", share.binding.stepsTw.text.toString())
        // The distance arrives as 1.2 and is shown with the km unit.
        assertEquals("1.2 km", share.binding.twDistance.text.toString())

        // The picked image is an android.resource URI of a bundled drawable. The gallery result's
        // data carries it, and the view model keeps it.
        val cover = Uri.parse("android.resource://${app.packageName}/${R.drawable.ic_run}")
        share.binding.btnChangeCover.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pick_gallery).performClick()
        val pick = shadowOf(share).nextStartedActivityForResult
        shadowOf(share).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(cover))
        assertEquals(cover, share.viewModel.imageUri)

        share.binding.shareImgParent.layout(0, 0, 300, 300)
        share.binding.shareImgParent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        looper.idleFor(Duration.ofSeconds(1))
        share.binding.icFacebook.performClick()
        // With the target package not installed, the tap shows the not-installed toast instead of
        // starting an activity. The real sleep lets background work move on between looper steps.
        await { Thread.sleep(50); looper.idleFor(Duration.ofMillis(300)); ShadowToast.getTextOfLatestToast()?.takeIf { it == share.getString(R.string.facebook_not_instal) } }

        // Registering the package with the shadow package manager makes the same tap start a
        // chooser.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        looper.idleFor(Duration.ofSeconds(1))
        share.binding.icFacebook.performClick()
        val sent = await { Thread.sleep(50); looper.idleFor(Duration.ofMillis(300)); shadowOf(share).nextStartedActivity }
        // The chooser wraps the send intent: an image, addressed to that package.
        val inner = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, inner.action)
        assertEquals("image/*", inner.type)
        assertEquals("com.facebook.katana", inner.`package`)
    }

    @Test
    fun historyListsTheStoredTracksOpensOneAndDeletesTheSelected() {
        // Two identical tracks give the history list two rows.
        stored(); stored()
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        val main = Robolectric.buildActivity(com.example.step.ui.mainActivity.MainActivity::class.java).setup().get()
        // headerOptions opens the home page's popup, whose history entry puts the history page in
        // as a child fragment.
        main.headerOptions()
        main.supportFragmentManager.fragments.filterIsInstance<com.example.step.ui.home.HomeFragment>().single()
            .popupView!!.contentView.findViewById<View>(R.id.history_parent).performClick()
        val history = await { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.example.step.ui.tracking.history.HistoryFragment>().singleOrNull() }
        // A new view of the page replaces the list's observer rather than adding to it.
        val observers = observerCount(history.viewModel.historyData)
        rebuildView(history)
        assertEquals(observers, observerCount(history.viewModel.historyData))
        val rows = history.binding.rcHistory
        // A holder at position 1 means both rows are bound before the clicks.
        await { rows.findViewHolderForAdapterPosition(1) }
        looper.idleFor(Duration.ofSeconds(1))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(TrackDetailFragment::class.java.name, open.component!!.className)
        assertEquals("history", open.getStringExtra("from"))

        // A long click starts selection with one row chosen, so the count reads 1. Delete then
        // removes only that row, leaving one track in the database and one in the list.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertEquals("1", history.binding.historyNumTw.text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        history.binding.icDelete.performClick()
        await { runBlocking(Dispatchers.IO) { StepsDatabase.getInstance(app).dayDetailDao().getAllTracks().takeIf { it.size == 1 } } }
        await { looper.idleFor(Duration.ofMillis(50)); rows.adapter!!.itemCount.takeIf { it == 1 } }
    }
}
