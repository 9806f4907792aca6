/*
 * Runs the splash setup: it turns off banner and interstitial ads and sets preference flags. It
 * may call navigateToNext early, depending on the reset-data flag and the stored user setup. It
 * then stores the current hour and, on the main dispatcher, colours the status bar and starts the
 * loading animation. shouldNavigate is set before each navigateToNext call, and
 * resetUserPreviousData reads it.
 */
package app.splash

import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import app.heightpicker.PreferenceUtils
import app.heightpicker.show
import app.measure.DateHelper
import com.welsavel.adsmanager.advanced.setBannerAdsEnabled
import com.welsavel.adsmanager.advanced.setInterstitialAdsEnabled
import com.example.step.model.UserSetUpDetail
import com.example.step.ui.splash.SplashScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.lang.reflect.Field

suspend fun SplashScreen.splashInit() {
    setBannerAdsEnabled(false)
    setInterstitialAdsEnabled(false)
    PreferenceUtils.setShouldShowRateUs(true)
    PreferenceUtils.putValue("retain_user_data", true)

    // navigateToNext does not end this function, so the checks below still run.
    if (PreferenceUtils.isRestUserData()) {
        shouldNavigate = true
        navigateToNext()
    }

    if (PreferenceUtils.getUserSetUpDetail() != null) {
        val prefs: SharedPreferences = PreferenceUtils.preferences
        val userSetUpDetailPref = prefs.getString("userSetUpDetail", "")

        if (userSetUpDetailPref != "") {
            // Collect the declared field names of UserSetUpDetail to see whether it has a "steps" field
            val fields: Array<Field> = UserSetUpDetail::class.java.declaredFields

            fields.forEach { field ->
                field.isAccessible = true
                val fieldName = field.name
                fieldNames.add(fieldName)
            }

            // declaredFields comes from the class definition, not the stored string, so this
            // result depends only on UserSetUpDetail's fields.
            if (fieldNames.contains("steps").not()) {
                shouldNavigate = false
                navigateToNext()
            }
        }
    }

    PreferenceUtils.putValue("current_hour", DateHelper.getCurrentHour().toInt())
    PreferenceUtils.setShowBatteryOptimizationDialog(true)

    // The window and view changes are made on the main dispatcher, whichever dispatcher runs the
    // rest of this function.
    withContext(Dispatchers.Main) {
        window.statusBarColor = ContextCompat.getColor(this@splashInit, R.color.blue)
        binding.animationView.setAnimation(R.raw.splash_line_loading_dark_mode)
        binding.animationView.show()
        loadAnimation()
    }
}

/** splashInit as a launch block. */
fun SplashInit(screen: SplashScreen): suspend CoroutineScope.() -> Unit = { screen.splashInit() }
