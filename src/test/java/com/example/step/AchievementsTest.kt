/*
 * Robolectric tests of the achievements screens. Two stored days drive the overview's level names
 * and progress bars. A category tile opens a grid of achieved and locked tiles, and the grid's
 * first tile opens the detail, which writes a screenshot before sharing it or toasting that the
 * chosen app is not installed. A separate check feeds the day counter a day when clocks change.
 * Loading runs on Dispatchers.IO, so reads go through await.
 */
package com.example.step

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.achievements.levels.AchievementUtils
import com.example.step.achievments.activity.AchievementsActivity
import com.example.step.achievments.activity.AchievementsDetailActivity
import com.example.step.achievments.activity.MoreAchievementsActivity
import com.example.step.achievments.model.AchievementDataModel
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = StepsDatabase.getInstance(app)

    /**
     * Closes and forgets the database singleton, among other static state, so the next test's
     * getInstance builds a fresh database.
     */
    @After
    fun close() = resetStatics()

    /** 12,000 steps on the first of January and 3,000 nine days later. */
    private fun storeDays() = runBlocking(Dispatchers.IO) {
        // The two Date values are 777,600,000 ms apart, exactly nine days, matching their keys.
        db.dayDetailDao().insert(DayDetail("01-Jan-2026", Date(1_767_225_600_000L), totalSteps = 12_000))
        db.dayDetailDao().insert(DayDetail("10-Jan-2026", Date(1_768_003_200_000L), totalSteps = 3_000))
    }

    private fun overview(): AchievementsActivity {
        val screen = Robolectric.buildActivity(AchievementsActivity::class.java).setup().get()
        // takeIf keeps returning null until all three category levels are loaded, so callers
        // always get a filled screen.
        await { screen.dailyStepsLevel?.takeIf { screen.totalDaysLevel != null && screen.totalDistanceLevelName.isNotEmpty() } }
        return screen
    }

    @Test
    fun overviewShowsTheLevelsAndProgressComputedFromStoredDays() {
        storeDays()
        val b = overview().getBinding()
        assertEquals("L3", await { b.twLevelTitle.text.toString().ifEmpty { null } })
        assertEquals("Moving Up", await { b.twDailyStepsLevel.text.toString().ifEmpty { null } })
        assertEquals("7 Days", await { b.twTotalDaysLevel.text.toString().ifEmpty { null } })
        assertEquals("Getting Started", await { b.twTotalDistanceLevel.text.toString().ifEmpty { null } })
        // Ten days of fourteen toward the next streak; 15,000 of 30,000 steps toward L4.
        assertEquals(71, b.totalDaysProgress.progress)
        // The float bar is polled like the texts; 15,000 of 30,000 is 50.
        await { (b.customProgressBar.progress == 50f).takeIf { it } }
    }

    @Test
    fun aDayWhenClocksGoForwardStillCountsAsADay() {
        // clear() drops the current time, so the calendar holds midnight of 29 March in Berlin,
        // the night clocks go forward there.
        val berlin = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin")).apply { clear(); set(2026, Calendar.MARCH, 29) }
        val start = berlin.time
        berlin.add(Calendar.DAY_OF_MONTH, 1)
        // Midnight to midnight spans only 23 hours here, so dividing milliseconds by a day would
        // give 0; the expected 2 counts both dates.
        assertEquals(2L, AchievementUtils.countDaysBetween(start, berlin.time))
    }

    @Test
    fun categoryOpensItsGridWithAchievedAndLockedTilesAndTheNextGoal() {
        storeDays()
        val screen = overview()
        screen.getBinding().dailyStepsRoot.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(MoreAchievementsActivity::class.java.name, intent.component!!.className)

        val more = Robolectric.buildActivity(MoreAchievementsActivity::class.java, intent).setup().get()
        assertEquals(12, more.adapter.items.size)
        assertEquals(4, more.adapter.items.count { it.isAchieved })
        assertTrue(more.binding.twMoreToAchieve.text.toString(), more.binding.twMoreToAchieve.text.contains("steps away from Stepping It Up"))

        val rc: RecyclerView = more.binding.rcAchievements
        // Robolectric does not lay views out by itself, so the list is measured and laid out by
        // hand to create its view holders.
        rc.measure(1000, 4000)
        rc.layout(0, 0, 1000, 4000)
        rc.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(more).nextStartedActivity
        assertEquals(AchievementsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("daily_steps", detail.getStringExtra("achievement_type"))
    }

    @Test
    fun detailSharesItsScreenshotToTheChosenAppOrSaysItIsMissing() {
        // The next line checks that this numeric id names the celebration sound. Three seconds of
        // media are then registered for its URI, because ShadowMediaPlayer needs media info for a
        // data source before it can prepare it.
        val sound = Uri.parse("android.resource://${app.packageName}/2131886080")
        assertEquals("${app.packageName}:raw/achievement_celebration", app.resources.getResourceName(2131886080))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), ShadowMediaPlayer.MediaInfo(3000, 0))
        val model = AchievementDataModel("10000", "Moving Up", true, 1, 0, "MOVING_UP")
        val intent = Intent(app, AchievementsDetailActivity::class.java)
            .putExtra("achievement_type", "daily_steps").putExtra("achievement_detail", model)
        val detail = Robolectric.buildActivity(AchievementsDetailActivity::class.java, intent).setup().get()
        assertEquals("10K", detail.binding.twDailySteps.text.toString())

        detail.binding.icFacebook.performClick()
        // The share work posts back to the main looper, so each pass advances the looper's clock
        // 50 ms before looking for the toast.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ShadowToast.getTextOfLatestToast()?.takeIf { it == "Facebook is not installed" }
        }
        // The screenshot is written even when the target app is not installed.
        assertTrue(File(app.filesDir, "ShareMedia/screenshot_bitmap.jpg").length() > 0)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        // Moves the main looper's clock on a second before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.binding.icFacebook.performClick()
        val chooser = await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(detail).nextStartedActivity
        }
        // The chooser wraps the real send intent in EXTRA_INTENT, which must target the installed
        // package and carry the screenshot through the app's FileProvider authority.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals("com.facebook.katana", send.`package`)
        assertEquals("pedometer.stepcounter.fitnessapp.stepstracker.provider",
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
    }
}
