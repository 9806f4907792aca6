/*
 * Reacts to page changes in the main activity's pager: it stores the selected position, updates
 * the tab state, then either refreshes the content or shows the default screen, depending on the
 * pager's current item.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

import app.screen.TabsHolder;

import com.example.step.ui.mainActivity.MainActivity;


public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public PageChangeListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        mainActivity.selectedPosition = position;
        mainActivity.updateTabState();
        MainActivity mainActivity2 = this.activity;
        TabsHolder bottomNavigationBarBinding = mainActivity2.binding;
        if (bottomNavigationBarBinding != null) {
            ViewPager2 viewPager2 = (ViewPager2) bottomNavigationBarBinding.entries;
            // The branch below is chosen from the pager's current item read from the binding, not
            // from the position argument.
            int currentItem = viewPager2.getCurrentItem();
            // Item 2 refreshes only while the current screen is "history", items 3 and 4 always
            // refresh, and every other item, including 2 on another screen, shows the default
            // screen.
            if (currentItem == 2 && Intrinsics.areEqual(MainActivity.currentScreen, "history")) {
                mainActivity2.refreshContent();
                return;
            }
            if (currentItem == 3 || currentItem == 4) {
                mainActivity2.refreshContent();
            } else {
                mainActivity2.showDefaultScreen();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final MainActivity activity;
}
