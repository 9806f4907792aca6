/*
 * Lists the music players installed on the device in a bottom sheet, and hands the package name of
 * the one tapped to a launch callback. onCreateView inflates the sheet and queries the package
 * manager. It maps each match to a MusicApp and gives the list to a vertical RecyclerView through
 * MusicAppAdapter. An empty result shows the no_music_player view instead, and the close icon is
 * wired to dismiss the sheet.
 */
package com.example.step.ui.tracking.music

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.heightpicker.ViewUtils
import app.music.DismissLambda
import app.music.LaunchPlayerLambda
import app.music.MusicAppAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** An installed music player: its package, name and icon. */
class MusicApp(val packageName: String, val appName: String, val appIcon: Drawable)

/** The music players installed on the device; a tap opens the one chosen. */
class MusicPlayerBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.music_player_sheet, container, false)
        val packageManager = requireContext().packageManager
        // The selector intent matches main entry activities of apps in the music category, and
        // flags 0 adds no filtering. Each matching activity becomes its own entry, so an app with
        // two such activities is listed twice.
        val players = packageManager.queryIntentActivities(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC), 0)
            .map { MusicApp(it.activityInfo.packageName, it.loadLabel(packageManager).toString(), it.loadIcon(packageManager)) }
        root.findViewById<RecyclerView>(R.id.rc_music_players).apply {
            layoutManager = LinearLayoutManager(context)
            @Suppress("UNCHECKED_CAST")
            adapter = MusicAppAdapter(players, LaunchPlayerLambda(this@MusicPlayerBottomSheetFragment) as (String) -> Unit)
        }
        root.findViewById<View>(R.id.no_music_player).visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
        ViewUtils.setClickAction(root.findViewById(R.id.ic_close), false, DismissLambda(this))
        return root
    }
}
