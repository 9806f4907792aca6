package utils

import android.content.Context
import android.content.res.Configuration
import app.measure.DateHelper

object AppUtils {
    /** Today's day key, "dd-MMM-yyyy". */
    fun currentDay(): String = DateHelper.currentDay()

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
