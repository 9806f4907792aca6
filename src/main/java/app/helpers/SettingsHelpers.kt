package app.helpers

import android.content.Context
import android.view.View
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.settings.SettingFragment
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** A string resource; the message names the resource for a failed lookup. */
object StringResources {
    @JvmStatic
    fun getString(context: Context, id: Int, message: String): String = context.resources.getString(id)
}

/** The sections in order: General first, then Other. */
class SettingsKeySelector(private val fragment: SettingFragment) : Comparator<Map.Entry<*, *>> {
    override fun compare(a: Map.Entry<*, *>, b: Map.Entry<*, *>): Int {
        val general = fragment.requireContext().getString(R.string.general)
        return (if (a.key == general) 0 else 1) - (if (b.key == general) 0 else 1)
    }
}

/** A new step goal is picked: the list is drawn again. */
class HeightPickedListener(private val fragment: SettingFragment) : (Int) -> Unit {
    override fun invoke(steps: Int) = fragment.refreshList()
}

class RateUsSuccessCallback(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.rateUsInProgress = false
    }
}

class RateUsFailureCallback(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.rateUsInProgress = false
    }
}

/** Back on the settings page returns to home. */
class IconBackClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.requireActivity() as MainActivity).selectTabZero()
    }
}

/**
 * The water reminder's row gives the drink-water switch its state; once it is read, the list is
 * built.
 */
class ViewModelObserver(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.waterReminderViewModel.reminderDetail?.observe(fragment) { model ->
            fragment.waterReminder = model
            fragment.showOnHome = model?.isShowOnHomeEnable ?: false
            fragment.viewModel.settingsData.value = model
        }
    }
}
