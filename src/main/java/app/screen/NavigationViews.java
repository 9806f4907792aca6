/*
 * Groups the main screen's bottom bar with its tab views so callers can reach each tab by index.
 */
package app.screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** The bottom bar of the main screen: one tab per page, in page order. */
public final class NavigationViews {
    public final LinearLayout root;
    public final TextView[] tabs;

    public NavigationViews(LinearLayout root, TextView... tabs) {
        this.root = root;
        this.tabs = tabs;
    }

    public static NavigationViews bind(View view) {
        // The cast fails unless the view is a LinearLayout, and the tabs keep the order home,
        // report, tracking, reminders, settings.
        return new NavigationViews((LinearLayout) view, view.findViewById(R.id.tab_home),
                view.findViewById(R.id.tab_report), view.findViewById(R.id.tab_tracking),
                view.findViewById(R.id.tab_reminders), view.findViewById(R.id.tab_settings));
    }
}
