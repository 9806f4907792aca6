/*
 * Robolectric tests of the Room data layer. They cover the database singleton under two
 * simultaneous first callers, the day table's hour columns with date-range reads and deletes, the
 * daily reminder row saved through its view model, and the water reminder with today's drink logs.
 */
package com.example.step

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.dailyreminder.DailyReminderViewModel
import app.waterreminder.tasks.WaterReminderViewModel
import app.waterreminder.tasks.insertDrinkLogsCoroutine
import com.example.step.app.PedometerApp
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel
import app.measure.DateHelper
import app.reminder2.DailyReminderDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication() as PedometerApp
    private val db = StepsDatabase.getInstance(app)

    @After
    fun close() = resetStatics()


    @Test
    fun twoFirstCallersAtOnceGetOneDatabase() {
        // Dropping the instance makes both threads first callers.
        db.close()
        StepsDatabase.instance = null
        val found = arrayOfNulls<StepsDatabase>(2)
        val callers = (0..1).map { i -> Thread { found[i] = StepsDatabase.getInstance(app) } }
        val lock = StepsDatabase.Companion
        // Holding the Companion's monitor, which getInstance locks on, keeps both threads out
        // until each is blocked on it.
        synchronized(lock) {
            callers.forEach { it.start() }
            // Both have found no instance and wait at the lock.
            val threads = java.lang.management.ManagementFactory.getThreadMXBean()
            // ThreadMXBean reports the monitor a blocked thread waits for; the loop ends once both
            // wait on this one.
            while (callers.any { threads.getThreadInfo(it.id).lockInfo?.identityHashCode != System.identityHashCode(lock) }) Thread.sleep(5)
        }
        callers.forEach { it.join() }
        // The second thread to enter must find the first's database, so the instance is read again
        // inside the lock.
        assertSame(found[0], found[1])
    }

    @Test
    fun hourColumnsAreWrittenOnTheDayRowAndReadBackInRange() = runBlocking(Dispatchers.IO) {
        val dao = db.dayDetailDao()
        dao.insert(DayDetail("01-Jan-2026", Date(1_000L)))
        dao.insert(DayDetail("02-Jan-2026", Date(90_000_000L), totalSteps = 40))
        dao.updateColumn7(120, "01-Jan-2026")
        dao.updateColumn23(5, "03-Jan-2026")
        // Range reads filter on the Date column, not the key. The range 0 to 2,000 ms holds only
        // the row at 1,000; the other row lies at 90,000,000.
        val days = dao.getDaysBetween(Date(0L), Date(2_000L))
        assertEquals(listOf("01-Jan-2026"), days.map { it.date })
        assertEquals(120, days[0].h7)
        dao.deleteByDate("02-Jan-2026")
        // This range reaches 100,000,000 ms and so covers the deleted row's Date; its absence
        // shows the delete worked.
        assertTrue(dao.getDaysBetween(Date(0L), Date(100_000_000L)).none { it.date == "02-Jan-2026" })
    }

    @Test
    fun dailyReminderRowIsSavedOnceAndReadThroughTheViewModel() {
        val vm = DailyReminderViewModel(app)
        assertTrue(runBlocking { vm.repository.isReminderTableEmpty() })
        vm.updateDailyReminderData(DailyReminderDBModel(), true)
        assertTrue(await { vm.updateResult.value })
        // A second save, with false, still leaves one row holding the default time of 14,400,000
        // ms.
        vm.updateDailyReminderData(DailyReminderDBModel(), false)
        val stored = runBlocking { vm.repository.dao.getReminder() }!!
        assertEquals(14400000L, stored.dailyAlarmTime)
        assertEquals(1, runBlocking { db.dailyReminderDao().countReminders() })
    }

    @Test
    fun waterReminderAndTodaysDrinkLogsRoundTrip() {
        val vm = WaterReminderViewModel(app)
        vm.loadWaterReminderDetail()
        shadowOf(Looper.getMainLooper()).idle()
        // Before any save, the detail is null.
        assertNull(vm.reminderDetail!!.value)
        vm.updateWaterReminderData(WaterReminderModel(), true)
        // updateResult wraps its value in an event, read here once through getContentIfNotHandled.
        assertTrue(await { vm.updateResult.value }.getContentIfNotHandled()!!)
        runBlocking { insertDrinkLogsCoroutine(vm, DrinkWaterLogs(time = 1L, drinkAmount = 250, isInitialIcon = false, date = DateHelper.getCurrentDate())) }
        runBlocking { insertDrinkLogsCoroutine(vm, DrinkWaterLogs(time = 2L, drinkAmount = 100, isInitialIcon = false, date = "01-Jan-2000")) }
        vm.loadDrinkLogs()
        // Only the log dated today is returned; the one dated in 2000 is left out.
        assertEquals(listOf(250), await { vm.drinkLogList.value }.map { it.drinkAmount })
        vm.loadWaterReminderDetail()
        // The goal read back from the saved default model is 4.
        assertEquals(4, await { vm.reminderDetail!!.value }.waterReminderGoal)
    }
}
