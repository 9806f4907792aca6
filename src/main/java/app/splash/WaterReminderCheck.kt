/*
 * Sets the should-show dialog flag only when the list is empty, the dialog-shown flag is false and
 * the stored count is 0; otherwise nothing changes.
 */
package app.splash

import app.heightpicker.PreferenceUtils

val WaterReminderCheck: (List<*>) -> Unit = { waterReminderList ->
    if (waterReminderList.isEmpty()) {
        val isDialogShown = PreferenceUtils.getValue("water_reminder_dialog_shown", false)
        if (!isDialogShown) {
            val getData = PreferenceUtils.getValue("water_reminder_count", 0)
            if (getData == 0) {
                PreferenceUtils.putValue("should_show_water_reminder_dialog", true)
            }
        }
    }
}
