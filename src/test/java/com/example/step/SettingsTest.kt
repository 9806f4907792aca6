/*
 * Drives the settings tab of the main screen in a Robolectric activity and checks what each row
 * does: it opens profile setup, hides the home water card, saves a step goal, shares the app,
 * opens the policy, changes the language and applies the dark theme. A second test stores the dark
 * theme, runs the application's onCreate again and checks that the home page draws dark. Both
 * tests save a user profile before they build the main screen. They move the UI forward by idling
 * the main looper.
 */
package com.example.step

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.heightpicker.PreferenceUtils
import app.waterreminder.tasks.WaterReminderViewModel
import com.example.step.model.UserSetUpDetail
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.settings.SettingFragment
import com.example.step.ui.userInfo.UserSetupScreen
import java.time.Duration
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
import com.example.step.app.PedometerApp
import pedometer.stepcounter.fitnessapp.stepstracker.R

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use asks for the shadow of the current main looper instead of
     * keeping one from construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun close() {
        // The default night mode is process-wide static state. Setting it back to follow-system
        // keeps the dark mode chosen here out of later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        resetStatics()
    }

    @Test
    fun settingsListsItsRowsAndEachRowDoesItsAction() {
        // Stores a default water reminder and waits for the update result, so the settings switch
        // for it starts checked.
        WaterReminderViewModel(app).run { updateWaterReminderData(WaterReminderModel(), true); await { updateResult.value } }
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_settings).performClick()
        // Finds the settings row whose name matches the given string resource. It closes over the
        // var main, so after the language change recreates the activity it searches the new one.
        fun row(name: Int): View {
            looper.idleFor(Duration.ofSeconds(1))
            val list = await { main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().singleOrNull() }.binding.rcProfileSetting
            val text = main.getString(name)
            // A RecyclerView binds holders only for rows on screen, so each position is scrolled
            // to and the looper idled before its holder is read. The block yields null when no row
            // matches.
            return await {
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                    list.scrollToPosition(position)
                    looper.idle()
                    list.findViewHolderForAdapterPosition(position)?.itemView
                        ?.takeIf { it.findViewById<TextView>(R.id.setting_name)?.text?.toString() == text }
                }
            }
        }
        row(R.string.your_profile_settings).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each check reads the
        // intent started by the click just before it.
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(UserSetupScreen::class.java.name, profile.component!!.className)
        assertEquals("settings", profile.getStringExtra("from"))

        val water = row(R.string.drink_water).findViewById<SwitchCompat>(R.id.setting_switch)
        assertTrue(water.isChecked)
        water.performClick()
        val stored = WaterReminderViewModel(app)
        // A fresh view model reloads the stored reminder until it shows the home card turned off.
        // This proves the switch reached storage and not only the view.
        await { stored.loadWaterReminderDetail(); stored.reminderDetail!!.value?.takeIf { !it.isShowOnHomeEnable } }
        main.findViewById<TextView>(R.id.tab_home).performClick()
        val home = await { main.supportFragmentManager.fragments.filterIsInstance<com.example.step.ui.home.HomeFragment>().singleOrNull() }
        // The home page is idled in 50 ms looper steps until its water card is gone.
        await { looper.idleFor(Duration.ofMillis(50)); home.binding.waterCard.visibility.takeIf { it == View.GONE } }
        main.findViewById<TextView>(R.id.tab_settings).performClick()

        row(R.string.step_goal_settings).performClick()
        val goal = ShadowDialog.getLatestDialog()
        // Setting the first picker to 20 is expected to save a goal of 10,000 steps.
        goal.findViewById<android.widget.NumberPicker>(R.id.picker_1).value = 20
        looper.idleFor(Duration.ofSeconds(1))
        goal.findViewById<View>(R.id.btn_okay).performClick()
        assertEquals(10000, PreferenceUtils.getUserSetUpDetail()!!.steps)

        row(R.string.share_app_settings).performClick()
        val share = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the actual send intent, and that intent's text must end with the app's
        // package name.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.packageName))
        row(R.string.privacy_policy_settings).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        row(R.string.language_settings).performClick()
        looper.idle()
        val languages = main.supportFragmentManager.findFragmentByTag("languageFragment")!!.requireView() as android.view.ViewGroup
        // The third child of the language page's root view is the option whose choice makes the
        // row read "Idioma" further down.
        languages.getChildAt(2).performClick()
        looper.idle()
        // Picking a language recreates the activity, so the resumed instance is looked up again.
        main = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        assertEquals("Idioma", row(R.string.language_settings).findViewById<TextView>(R.id.setting_name).text.toString())

        row(R.string.theme_settings).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.rb_dark_mode).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        sheet.findViewById<View>(R.id.btn_okay).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, PreferenceUtils.getCurrentTheme())
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theStoredThemeIsAppliedWhenTheAppStartsAgainAndDarkShowsDark() {
        // Running onCreate again after storing theme 1 checks that app start reads the stored
        // value and sets MODE_NIGHT_YES.
        PreferenceUtils.setCurrentTheme(1)
        (app as PedometerApp).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<com.example.step.ui.home.HomeFragment>().single()
        // calculateLuminance gives 0 for black and 1 for white. A background under 0.1 and a step
        // count over 0.5 therefore mean light text on a dark page.
        assertTrue(androidx.core.graphics.ColorUtils.calculateLuminance((home.binding.root.background as android.graphics.drawable.ColorDrawable).color) < 0.1)
        assertTrue(androidx.core.graphics.ColorUtils.calculateLuminance(home.binding.currentStepsContent.currentTextColor) > 0.5)
    }
}
