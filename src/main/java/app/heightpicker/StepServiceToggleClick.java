package app.heightpicker;

import android.view.View;

import com.example.step.service.StepDetectorService;

/**
 * Applies the theme choice held in $currentTheme.x when its view is clicked, then calls t on the
 * nav controller and dismisses the sheet.
 */
public final class StepServiceToggleClick extends md.j_2 implements ld.l_2 {
    public final md.o_2 $currentTheme;
    public final o4.j_2 $navController;
    public final com.google.android.material.bottomsheet.a_2 $dialog;

    public StepServiceToggleClick(md.o_2 currentTheme, o4.j_2 navController, com.google.android.material.bottomsheet.a_2 dialog) {
        super(1);
        this.$currentTheme = currentTheme;
        this.$navController = navController;
        this.$dialog = dialog;
    }

    @Override
    public final Object m(Object obj) {
        j3.s_2.f((View) obj, "it");
        // 0, 1 and 2 map to f.g_2.y(1), y(2) and y(-1). Only 0 and 1 also set isDarkMode. Any
        // other value skips straight to t and dismiss.
        int i = this.$currentTheme.x;
        if (i == 0) {
            PreferenceUtils.setCurrentTheme(i);
            StepDetectorService.Companion companion = StepDetectorService.Companion;
            StepDetectorService.isDarkMode.i(Boolean.FALSE);
            f.g_2.y(1);
        } else if (i == 1) {
            PreferenceUtils.setCurrentTheme(i);
            StepDetectorService.Companion companion2 = StepDetectorService.Companion;
            StepDetectorService.isDarkMode.i(Boolean.TRUE);
            f.g_2.y(2);
        } else if (i == 2) {
            PreferenceUtils.setCurrentTheme(i);
            f.g_2.y(-1);
        }
        this.$navController.t();
        this.$dialog.dismiss();
        return bd.j_2.a;
    }
}
