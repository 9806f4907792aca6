/*
 * Opens the home screen's settings menu as a focusable PopupWindow anchored under
 * fragment.binding.icSettingsBg, and wires each menu row to its own click handler. Any earlier
 * popup is closed through fragment.dismiss before a new one is built. The new window is kept in
 * fragment.popupView so later code can reach it. Placement, entry animation and inner margins are
 * mirrored for right-to-left layouts. Once the window is showing, its root window layout params
 * are changed to dim the screen behind it.
 */
package app.home.handlers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.heightpicker.ViewUtils
import app.screen.HomeMenuBinding
import com.example.step.ui.home.HomeFragment
import pedometer.stepcounter.fitnessapp.stepstracker.R

internal class SettingsMenuClickHandler(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val ivSetting = fragment.binding.icSettingsBg
        // Inflate the popup layout
        val inflater = fragment.layoutInflater
        val viewGroup: HomeMenuBinding
        val metrics = DisplayMetrics()
        val wm = fragment.activity?.windowManager
        val display = wm?.defaultDisplay
        display?.getMetrics(metrics)
        fragment.dismiss()
        viewGroup = HomeMenuBinding.bind(inflater.inflate(R.layout.home_menu_item, null, false))
        fragment.popupView =
            PopupWindow(viewGroup.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
                // With outside touches enabled and a transparent background, the menu layout draws
                // its own card while a tap outside the popup closes the window.
                isFocusable = true; isOutsideTouchable = true; isTouchable = true; setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Apply the scale in animation
                animationStyle = if (fragment.requireActivity().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    R.style.ScaleInAnimationRTL
                } else {
                    R.style.ScaleInAnimation
                }
            }
        if (fragment.requireActivity().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the popup is shifted 20 dp to the left instead of getting a
            // 20 dp right margin. Only the 5 dp top margin is applied.
            fragment.popupView!!.showAsDropDown(ivSetting, ViewUtils.dpToPx(fragment.requireActivity(), -20), 0)
            val params = viewGroup.menuContent.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                0, ViewUtils.dpToPx(fragment.requireActivity(), 5), 0, 0
            )
            viewGroup.menuContent.layoutParams = params
        } else {
            // Show the PopupWindow below the ImageView
            fragment.popupView!!.showAsDropDown(ivSetting)
            val params = viewGroup.menuContent.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                0,
                ViewUtils.dpToPx(fragment.requireActivity(), 5),
                ViewUtils.dpToPx(fragment.requireActivity(), 20),
                0
            )
            viewGroup.menuContent.layoutParams = params
        }
        // This must run after showAsDropDown. Only a shown popup's root view is attached to a
        // window and carries WindowManager.LayoutParams, which the cast below needs.
        val container = fragment.popupView!!.contentView.rootView
        val wm1 = fragment.popupView!!.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val p1 = container.layoutParams as WindowManager.LayoutParams
        p1.flags = p1.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // A dim amount of 0.3 darkens the screen behind moderately; 0 would leave it undimmed and
        // 1 fully black.
        p1.dimAmount = 0.3f
        wm1.updateViewLayout(container, p1)
        // Only the history row passes true as the second argument to setClickAction. Each row gets
        // a fresh handler bound to the same fragment.
        ViewUtils.setClickAction(viewGroup.historyParent, true, HistoryClickHandler(fragment))
        ViewUtils.setClickAction(viewGroup.instructionParent, false, InstructionClickHandler(fragment))
        ViewUtils.setClickAction(viewGroup.resetParent, false, ResetClickHandler(fragment))
        ViewUtils.setClickAction(viewGroup.turnOffParent, false, TurnOffClickHandler(fragment))
        ViewUtils.setClickAction(viewGroup.achievementsParent, false, AchievementsClickHandler(fragment))
    }
}
