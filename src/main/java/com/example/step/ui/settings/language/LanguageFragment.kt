/*
 * Fills a bottom sheet with one row per language tag from a string array, each row named in its
 * own language. The row at the stored index is marked selected. A tap stores the row's position,
 * closes the sheet and recreates the activity so the choice takes effect.
 */
package com.example.step.ui.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.heightpicker.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Locale

/** The languages the app's strings are written in; the one tapped is saved and applied. */
class LanguageFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.language_sheet, container, false) as LinearLayout
        val tags = resources.getStringArray(R.array.app_languages)
        tags.forEachIndexed { index, tag ->
            val row = inflater.inflate(R.layout.language_item, list, false) as TextView
            // getDisplayName is given the locale itself, so each name appears in that language,
            // e.g. the tag "de" shows as Deutsch.
            row.text = Locale.forLanguageTag(tag).let { it.getDisplayName(it) }
            // The selection is a position in the array, so reordering the array changes which
            // language a stored index means.
            row.isSelected = index == PreferenceUtils.getSelectedLanguageIndex()
            row.setOnClickListener {
                PreferenceUtils.putValue("selected_language_index", index)
                dismiss()
                // Recreating the activity rebuilds its screens so they pick up the newly stored
                // language.
                requireActivity().recreate()
            }
            list.addView(row)
        }
        return list
    }
}
