package app.heightpicker

import android.content.Context

object LocaleUtils {
    /** The language the app's resources are shown in. */
    @JvmStatic
    fun getLanguageCode(context: Context): String = context.resources.configuration.locales[0].language
}
