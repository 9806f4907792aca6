/*
 * Lets the user pick a target mode and start a live track. Each of the three radio buttons has a
 * listener sharing two Ref holders, mode and label; after a button becomes checked, showMode
 * copies what they hold into filterType and the title and value views. Targets are strings in
 * preferences under TARGET_KEYS, read back with defaults. Start needs fine location permission,
 * which is requested through a result launcher when missing. startTrack passes the mode's track
 * type and both targets to CurrentTrackDetail.
 */
package com.example.step.ui.tracking

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.heightpicker.CaloriesModeCheckedListener
import app.heightpicker.DistanceFormatter
import app.heightpicker.DistanceModeCheckedListener
import app.heightpicker.PreferenceUtils
import app.heightpicker.RadioModeListener
import app.heightpicker.ViewUtils
import app.home.handlers.AchievementsViewModel
import app.measure.PrefStringReader
import app.tracking.async.BannerAdHeightObserver
import app.tracking.async.FilterEditClick
import kotlin.jvm.internal.Ref
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * The tracking page: the target mode (distance, calories or open), its value edited in the filter
 * sheet and kept for the next time, and Start, which opens the live track once location may be used.
 */
class TrackingFragment : Fragment() {
    class TrackingBinding(val root: View) {
        val rbDistanceMode: RadioButton = root.findViewById(R.id.rb_distance_mode)
        val rbCaloriesMode: RadioButton = root.findViewById(R.id.rb_calories_mode)
        val rbOpenMode: RadioButton = root.findViewById(R.id.rb_open_mode)
        val filterTitle: TextView = root.findViewById(R.id.filter_title)
        @JvmField
        val filterValue: TextView = root.findViewById(R.id.filter_value)
        val filterEdit: View = root.findViewById(R.id.filter_edit)
        val btnStart: View = root.findViewById(R.id.btn_start)
        /** Keeps the content clear of the main screen's banner. */
        @JvmField
        val extraViewForAd: View = root.findViewById(R.id.extra_view_for_ad)
    }

    lateinit var binding: TrackingBinding

    /** 0 distance, 1 calories, 2 open target. */
    @JvmField
    var filterType = 0
    /**
     * The same holder objects go to all three listeners, so whatever a listener stores in them is
     * what showMode reads.
     */
    private val mode = Ref.IntRef()
    private val label = Ref.ObjectRef<String>()
    /**
     * Registered as a property, so the launcher exists before the fragment is created. A grant
     * starts the track and a denial shows a message.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startTrack() else ViewUtils.showMessage(requireContext(), getString(R.string.location_needed))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrackingBinding(inflater.inflate(R.layout.fragment_tracking, container, false))
        val activity = requireActivity()
        val modes = listOf(binding.rbDistanceMode, binding.rbCaloriesMode, binding.rbOpenMode)
        val listeners = listOf<CompoundButton.OnCheckedChangeListener>(
            DistanceModeCheckedListener(modes[0], modes[1], modes[2], mode, label, activity),
            CaloriesModeCheckedListener(modes[0], modes[1], modes[2], mode, label, activity),
            RadioModeListener(modes[0], modes[1], modes[2], mode, label, activity)
        )
        // Button i is paired with listeners[i], and the listener runs before showMode so the
        // holders are current when they are read.
        modes.forEachIndexed { i, button ->
            button.setOnCheckedChangeListener { view, checked ->
                listeners[i].onCheckedChanged(view, checked)
                if (checked) showMode()
            }
        }
        // The wrappers are attached first, so checking distance here runs showMode and fills the
        // title and value.
        modes[0].isChecked = true
        ViewUtils.setClickAction(binding.filterEdit, true, FilterEditClick(this))
        ViewUtils.setClickAction(binding.btnStart, true) {
            // When permission is already granted, the track starts at once; otherwise the launcher
            // asks and its callback decides.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) startTrack()
            else permission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // The banner height comes through the activity-scoped view model and is observed for the
        // life of this view.
        ViewModelProvider(activity)[AchievementsViewModel::class.java].bannerHeight
            .observe(viewLifecycleOwner) { BannerAdHeightObserver(this).invoke(it) }
        return binding.root
    }

    private fun showMode() {
        filterType = mode.element
        binding.filterTitle.text = label.element
        binding.filterValue.text = targetValue(filterType)
        // The open mode has no target to edit, so the edit control is hidden.
        binding.filterEdit.visibility = if (filterType == 2) View.GONE else View.VISIBLE
    }

    /**
     * Unset targets default to "2" for distance and "100" for calories, and the open mode has no
     * value.
     */
    private fun targetValue(type: Int) = when (type) {
        0 -> PrefStringReader.read(TARGET_KEYS[0], "2")
        1 -> PrefStringReader.read(TARGET_KEYS[1], "100")
        else -> ""
    }

    /** The value confirmed in the filter sheet becomes this mode's target. */
    fun saveFilterValue(value: Double) {
        // filterType indexes TARGET_KEYS, which covers only 0 and 1; the edit control is hidden
        // for 2. The value is formatted before storing, and the view shows the stored string read
        // back.
        PreferenceUtils.putValue(TARGET_KEYS[filterType], DistanceFormatter.format(value))
        binding.filterValue.text = targetValue(filterType)
    }

    private fun startTrack() {
        // Both targets are sent whatever the mode, and the track type comes from TRACK_TYPES at
        // filterType.
        startActivity(Intent(requireContext(), CurrentTrackDetail::class.java)
            .putExtra("current_track_type", TRACK_TYPES[filterType])
            .putExtra(TARGET_KEYS[0], targetValue(0))
            .putExtra(TARGET_KEYS[1], targetValue(1)))
    }

    companion object {
        /**
         * Ordered to match filterType 0, 1 and 2.
         */
        val TRACK_TYPES = listOf("distance_track", "calories_track", "open_target_track")
        val TARGET_KEYS = listOf("default_selected_distance", "default_selected_calories")
    }
}
