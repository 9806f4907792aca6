package app.heightpicker

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.view.ContextThemeWrapper
import pedometer.stepcounter.fitnessapp.stepstracker.R

object LocaleUtils {
    /** The language the app's resources are shown in. */
    @JvmStatic
    fun getLanguageCode(context: Context): String = context.resources.configuration.locales[0].language

    /** [base] showing its resources in the language chosen in settings; its services stay the base's. */
    @JvmStatic
    fun withChosenLanguage(base: Context): Context {
        val tag = base.resources.getStringArray(R.array.app_languages)[PreferenceUtils.getSelectedLanguageIndex()]
        val config = Configuration(base.resources.configuration).apply { setLocales(LocaleList.forLanguageTags(tag)) }
        return ContextThemeWrapper(base, 0).apply { applyOverrideConfiguration(config) }
    }
}
