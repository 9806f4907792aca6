/*
 * Reports dark mode by masking uiMode's night bits and comparing with UI_MODE_NIGHT_YES.
 */
package utils

import android.content.Context
import android.content.res.Configuration

object AppUtils {
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
