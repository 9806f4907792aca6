/*
 * Drives the bottom sheets of UserSetupScreen for gender, age, height, weight and step goal, and
 * checks what gets saved. tap spaces clicks a second apart and idles afterwards, sheet returns the
 * latest dialog, and pick sets a NumberPicker and fires its listener. A test therefore opens a
 * sheet, picks values and taps its okay button in that order. Start stores a UserSetUpDetail,
 * writes today's day_detail row and opens MainActivity. From settings, back saves and finishes
 * instead. Other tests check the height cap, the stride worked out from height, and that a screen
 * destroyed mid-save starts nothing.
 */
package com.example.step

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.NumberPicker
import app.heightpicker.PreferenceUtils
import app.measure.BmiCalculator
import app.measure.DateHelper
import app.units.UnitConverter
import com.example.step.database.StepsDatabase
import com.example.step.model.UserSetUpDetail
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.userInfo.UserSetupScreen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pedometer.stepcounter.fitnessapp.stepstracker.R

@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = resetStatics()

    /** Clicks apart in time, as a user does: the sheets' buttons drop a second click within 600 ms. */
    private fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Idling afterwards lets whatever the click opens finish showing before sheet() looks it
        // up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Setting value from code does not call the OnValueChangeListener, so the listener is invoked
     * directly with an old value of 0.
     */
    private fun pick(sheet: Dialog, id: Int, value: Int) {
        sheet.findViewById<NumberPicker>(id).value = value
        shadowOf(sheet.findViewById<NumberPicker>(id)).onValueChangeListener?.onValueChange(sheet.findViewById(id), 0, value)
    }

    @Test
    fun newUserPicksEveryValueGrantsActivityAndGoesOnToTheMainScreen() {
        // Activity recognition is granted in each test here that presses start.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val screen = Robolectric.buildActivity(UserSetupScreen::class.java).setup().get()
        val b = screen.binding

        tap(b.icWomen)
        // The chosen icon shows as selected and the other as not.
        assertEquals(R.drawable.ic_selected_female, shadowOf(b.icWomen.background).createdFromResId)
        assertEquals(R.drawable.ic_unselected_male, shadowOf(b.icMen.background).createdFromResId)
        tap(b.ageContentTw)
        pick(sheet(), R.id.picker_1, 30)
        tap(sheet().findViewById(R.id.btn_okay))
        tap(b.heightContentTw)
        // cm_tw and kg_tw switch units before picking, so pickers 170/0 and 65/5 read back as 170
        // cm and 65.5 kg.
        tap(sheet().findViewById(R.id.cm_tw))
        pick(sheet(), R.id.picker_1, 170)
        pick(sheet(), R.id.picker_2, 0)
        tap(sheet().findViewById(R.id.btn_okay))
        tap(b.weightContentTw)
        tap(sheet().findViewById(R.id.kg_tw))
        pick(sheet(), R.id.picker_1, 65)
        pick(sheet(), R.id.picker_2, 5)
        tap(sheet().findViewById(R.id.btn_okay))
        tap(b.stepsContentTw)
        // Picker value 16 is shown as the 8000 goal.
        pick(sheet(), R.id.picker_1, 16)
        tap(sheet().findViewById(R.id.btn_okay))
        assertEquals("30", b.ageContentTw.text.toString())
        assertEquals("170 cm", b.heightContentTw.text.toString())
        assertEquals("65.5 kg", b.weightContentTw.text.toString())
        assertEquals("8000", b.stepsContentTw.text.toString())

        tap(b.btnStart)
        // Polls until start has opened the next activity.
        val next: Intent = await { shadowOf(screen).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(UserSetUpDetail(8000, 65.5, "kg", 170.0, "cm", 30, false), PreferenceUtils.getUserSetUpDetail())
        // The BMI card's value from what the sheets stored: 144.4 lb over 67 whole inches squared.
        assertEquals(22.6, BmiCalculator.calculateBmi(), 0.0)
        // Counts today's day_detail rows through the raw database; start must have created exactly
        // one.
        val today = StepsDatabase.getInstance(app).openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM day_detail WHERE date = ?", arrayOf(DateHelper.getCurrentDate())).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, today)
    }

    @Test
    fun editFromSettingsSavesTheNewWeightOnBackAndReturns() {
        // Stores an lbs and ft+in profile and marks the install as not first, the state that
        // settings mode is entered from.
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 154.3, "lbs", 5.7, "ft+in", 30, true))
        PreferenceUtils.putValue("first_install", false)
        PreferenceUtils.putValue("initial_age", "30")
        val controller = Robolectric.buildActivity(UserSetupScreen::class.java, Intent(app, UserSetupScreen::class.java).putExtra("from", "settings")).setup()
        val screen = controller.get()

        tap(screen.binding.weightContentTw)
        pick(sheet(), R.id.picker_1, 160)
        pick(sheet(), R.id.picker_2, 0)
        tap(sheet().findViewById(R.id.btn_okay))
        // Back saves the weight as 160.0 lbs and finishes; every other field keeps its stored
        // value.
        tap(screen.binding.icBack)

        assertTrue(screen.isFinishing)
        assertEquals(UserSetUpDetail(8000, 160.0, "lbs", 5.7, "ft+in", 30, true), PreferenceUtils.getUserSetUpDetail())
    }

    @Test
    fun heightAboveEightFeetTwoIsCappedWhenSaved() {
        val screen = Robolectric.buildActivity(UserSetupScreen::class.java).setup().get()
        tap(screen.binding.heightContentTw)
        // Inches are set to 11 before feet go to 8. Choosing 8 feet lowers the inch picker's
        // maximum to 2, NumberPicker clamps 11 down to 2, and that is what gets saved.
        pick(sheet(), R.id.picker_2, 11)
        pick(sheet(), R.id.picker_1, 8)
        assertEquals(2, sheet().findViewById<NumberPicker>(R.id.picker_2).maxValue)
        tap(sheet().findViewById(R.id.btn_okay))
        assertEquals("8.2 ft+in", screen.binding.heightContentTw.text.toString())
        assertEquals(2, PreferenceUtils.getValue<Int>("height_number2_value", 0))
    }

    @Test
    fun fiveFeetTenIsReadAsSeventyInchesForTheStride() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val screen = Robolectric.buildActivity(UserSetupScreen::class.java).setup().get()
        tap(screen.binding.heightContentTw)
        pick(sheet(), R.id.picker_1, 5)
        pick(sheet(), R.id.picker_2, 10)
        tap(sheet().findViewById(R.id.btn_okay))
        // Start has to run so the height is stored and the stride can be read back.
        tap(screen.binding.btnStart)
        await { shadowOf(screen).nextStartedActivity }
        // 70 in for a man is a 29.05 in stride: 2 ft and 5 whole inches, in feet.
        assertEquals(2 + 5 / 12.0, UnitConverter.getHeightValue(), 1e-9)
    }

    @Test
    fun aScreenClosedWhileTheFirstDayIsSavedOpensNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val controller = Robolectric.buildActivity(UserSetupScreen::class.java).setup()
        // Clicks start without tap's wait and destroys the screen at once, while the first day is
        // still being saved.
        controller.get().binding.btnStart.performClick()
        controller.pause().stop().destroy()
        // About a second of idling and sleeping gives background work time to post its result,
        // which must not open an activity from the destroyed screen.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
