package app.alarm.delete

import app.screen.WaterSoundBinding
import app.waterreminder.sheet.SoundCheckListener
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity

/** The second to fourth sounds of the water reminder's sound sheet; the last argument is unused. */
class SoundTwoCheckListener(activity: WaterReminderActivity, binding: WaterSoundBinding, @Suppress("UNUSED_PARAMETER") kind: Int) :
    SoundCheckListener(activity, binding, 1)

class SoundThreeCheckListener(activity: WaterReminderActivity, binding: WaterSoundBinding, @Suppress("UNUSED_PARAMETER") kind: Int) :
    SoundCheckListener(activity, binding, 2)

class SoundFourCheckListener(activity: WaterReminderActivity, binding: WaterSoundBinding, @Suppress("UNUSED_PARAMETER") kind: Int) :
    SoundCheckListener(activity, binding, 3)
