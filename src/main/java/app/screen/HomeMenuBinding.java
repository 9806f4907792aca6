/*
 * Wraps the view of home's menu popup. bind casts the given view to a LinearLayout. The private
 * constructor then looks up the menu content and five item views by id.
 */
package app.screen;

import android.view.View;
import android.widget.LinearLayout;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** The views of home's menu popup (home_menu_item). */
public final class HomeMenuBinding {
    public final LinearLayout root, menuContent;
    public final View historyParent, instructionParent, resetParent, turnOffParent, achievementsParent;

    private HomeMenuBinding(LinearLayout root) {
        this.root = root;
        menuContent = root.findViewById(R.id.menu_content);
        historyParent = root.findViewById(R.id.history_parent);
        instructionParent = root.findViewById(R.id.instruction_parent);
        resetParent = root.findViewById(R.id.reset_parent);
        turnOffParent = root.findViewById(R.id.turn_off_parent);
        achievementsParent = root.findViewById(R.id.achievements_parent);
    }

    public static HomeMenuBinding bind(View view) {
        // A view that is not a LinearLayout throws ClassCastException here, while a null passes
        // the cast and fails at the first findViewById.
        return new HomeMenuBinding((LinearLayout) view);
    }
}
