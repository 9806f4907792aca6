package app.heightpicker;

import androidx.appcompat.app.AppCompatDelegate;
import app.listeners.SettingClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.view.View;

import com.example.step.service.StepDetectorService;

/**
 * Applies the theme choice held in $currentTheme.element when its view is clicked, then calls refreshList on the
 * nav controller and dismisses the sheet.
 */
public final class StepServiceToggleClick extends Lambda implements Function1 {
    public final Ref.IntRef $currentTheme;
    public final SettingClickListener $navController;
    public final BottomSheetDialog $dialog;

    public StepServiceToggleClick(Ref.IntRef currentTheme, SettingClickListener navController, BottomSheetDialog dialog) {
        super(1);
        this.$currentTheme = currentTheme;
        this.$navController = navController;
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // 0, 1 and 2 map to MODE_NIGHT_NO, MODE_NIGHT_YES and MODE_NIGHT_FOLLOW_SYSTEM. Only 0 and 1 also set isDarkMode. Any
        // other value skips straight to t and dismiss.
        int i = this.$currentTheme.element;
        if (i == 0) {
            PreferenceUtils.setCurrentTheme(i);
            StepDetectorService.Companion companion = StepDetectorService.Companion;
            StepDetectorService.isDarkMode.postValue(Boolean.FALSE);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (i == 1) {
            PreferenceUtils.setCurrentTheme(i);
            StepDetectorService.Companion companion2 = StepDetectorService.Companion;
            StepDetectorService.isDarkMode.postValue(Boolean.TRUE);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (i == 2) {
            PreferenceUtils.setCurrentTheme(i);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        this.$navController.refreshList();
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
