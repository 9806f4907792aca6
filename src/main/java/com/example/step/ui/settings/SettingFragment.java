/*
 * Builds and runs the settings screen. onCreateView binds the layout by hand, gets the view
 * models, shows an interstitial ad and observes settingsData. populateSettings fills the list with
 * two titled sections and passes this fragment to each section as both of its listeners.
 * onSettingClick routes a tapped row by comparing its title with localized strings, and
 * onWaterReminderSwitchChange saves the water toggle off the main thread. showOnHome is shared by
 * the list builder and the toggle handler, and the two in-progress flags keep the share and rate
 * flows from overlapping. onCreateView must assign binding before populateSettings or
 * loadUserAvatar run, or getBinding throws.
 */
package com.example.step.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welsavel.adsmanager.advanced.ADUnitPlacements;
import com.example.step.model.SettingData;
import com.example.step.model.UserSetUpDetail;
import com.example.step.reminder.dailyReportReminder.activity.DailyReportReminderScreen;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;
import com.example.step.ui.settings.language.LanguageFragment;
import com.example.step.ui.userInfo.UserSetupScreen;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import app.measure.ListUtils;

import app.adcallbacks.AdDismissCallback;
import app.adcallbacks.AdFailedCallback;
import app.adcallbacks.AdLoadedCallback;
import app.adcallbacks.AdShowCallback;
import ads.AdManager;
import app.dailyreminder.DailyReminderViewModel;
import app.helpers.HeightPickedListener;
import app.helpers.IconBackClickListener;
import app.helpers.RateUsFailureCallback;
import app.helpers.RateUsHelper;
import app.helpers.RateUsSuccessCallback;
import app.helpers.SettingsKeySelector;
import app.helpers.StringResources;
import app.helpers.ViewModelObserver;
import app.home.handlers.AchievementsViewModel;
import app.listeners.SettingClickListener;
import app.screen.PickerSettingsState;
import app.sections.SettingAdapter;
import app.state.State;
import app.state.StateListener;
import app.waterreminder.tasks.WaterReminderViewModel;
import app.heightpicker.HeightValues;
import app.heightpicker.UserInputHelpers;
import app.heightpicker.ViewUtils;
import app.heightpicker.DistanceFormatter;
import app.heightpicker.PreferenceUtils;
import app.heightpicker.LightModeCheckListener;
import app.heightpicker.DarkModeCheckListener;
import app.heightpicker.ThemeCheckedListener;
import app.heightpicker.StepServiceToggleClick;
import app.heightpicker.ExitSheetAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class SettingFragment extends Fragment implements SettingSection.OnItemClickListener, SettingClickListener, StateListener, SettingSection.OnToggleListener {
    /**
     * Activity-scoped, so it is the same instance other fragments of this activity get. Its
     * settingsData is observed once the view exists.
     */
    public AchievementsViewModel viewModel;
    /**
     * Assigned only in onCreateView. Read it through getBinding, which throws if the view has not
     * been created yet.
     */
    public PickerSettingsState binding;
    /**
     * Replaced with a fresh adapter on every populateSettings call. It stays null before the first
     * call, which makes refreshList a no-op.
     */
    public SettingAdapter adapter;
    public WaterReminderViewModel waterReminderViewModel;
    /**
     * The save coroutine writes the water toggle only when this is non-null. While it is null, a
     * toggle change is kept only in showOnHome.
     */
    public WaterReminderModel waterReminder;
    /**
     * Boxed so null can mean "not chosen yet". The drink-water row and the save coroutine both
     * treat null as false.
     */
    public Boolean showOnHome;
    /**
     * Set when the share chooser opens and cleared in onActivityResult for request 5000. While it
     * is set, taps on the rate row are ignored.
     */
    public boolean shareInProgress;
    /**
     * Set when the rate flow starts. While it is set, taps on the share row are ignored.
     */
    public boolean rateUsInProgress;
    public static Function1<? super String, Unit> onStringResult;
    public static final Companion Companion = new Companion();

    /**
     * Debounce gate for onSettingClick. It is cleared on each accepted tap and restored 300 ms
     * later on the main looper.
     */
    public boolean clickEnabled = true;

    /**
     * Rebuilds the whole list on every call. It needs an attached activity (requireActivity throws
     * otherwise) and an existing binding. Row titles must use the same string resources
     * onSettingClick compares against, or taps on them do nothing.
     */
    public static final void populateSettings(SettingFragment settingFragment) {
        settingFragment.adapter = new SettingAdapter();
        RecyclerView recyclerView = settingFragment.getBinding().rcProfileSetting;
        recyclerView.setLayoutManager(new LinearLayoutManager(settingFragment.requireActivity()));
        // Keys are the localized section titles and values are their rows. HashMap iteration order
        // is arbitrary, which is why the entries are sorted further down.
        HashMap map = new HashMap();
        String string = settingFragment.requireActivity().getResources().getString(R.string.general);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().resour…tString(R.string.general)");
        FragmentActivity activity = settingFragment.requireActivity();
        ArrayList arrayList = new ArrayList();
        String a = StringResources.getString(activity, R.string.your_profile_settings, "context.resources.getStr…ng.your_profile_settings)");
        String a2 = StringResources.getString(activity, R.string.your_profile_description, "context.resources.getStr…ription\n                )");
        arrayList.add(new SettingData(R.drawable.ic_profile_settings, a, a2, "", false));
        String a3 = StringResources.getString(activity, R.string.step_goal_settings, "context.resources.getStr…ettings\n                )");
        String a4 = StringResources.getString(activity, R.string.step_goal_description, "context.resources.getStr…ng.step_goal_description)");
        arrayList.add(new SettingData(R.drawable.ic_steps_goal_settings, a3, a4, "", false));
        String a5 = StringResources.getString(activity, R.string.language_settings, "context.resources.getStr…ettings\n                )");
        arrayList.add(new SettingData(R.drawable.ic_language_settings, a5, "", "", false));
        String string2 = activity.getResources().getString(R.string.drink_water);
        Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getStr…k_water\n                )");
        String a8 = StringResources.getString(activity, R.string.turn_off_to_hide_feature, "context.resources.getStr…turn_off_to_hide_feature)");
        // Only the drink-water row carries a live toggle state. Every other row passes false, and
        // a null showOnHome also shows as off.
        Boolean bool = settingFragment.showOnHome;
        arrayList.add(new SettingData(R.drawable.ic_setting_glass, string2, a8, "", bool != null ? bool.booleanValue() : false));
        String a9 = StringResources.getString(activity, R.string.theme_settings, "context.resources.getStr…(R.string.theme_settings)");
        arrayList.add(new SettingData(R.drawable.ic_theme_settings, a9, "", "", false));
        // The general section gets five rows here, and the other section gets four below.
        map.put(string, arrayList);
        String string3 = settingFragment.requireActivity().getResources().getString(R.string.other);
        Intrinsics.checkNotNullExpressionValue(string3, "requireActivity().resour…getString(R.string.other)");
        FragmentActivity activity2 = settingFragment.requireActivity();
        ArrayList arrayList2 = new ArrayList();
        String a10 = StringResources.getString(activity2, R.string.share_app_settings, "context.resources.getStr…tring.share_app_settings)");
        String a11 = StringResources.getString(activity2, R.string.share_app_description, "context.resources.getStr…ription\n                )");
        arrayList2.add(new SettingData(R.drawable.ic_share_settings, a10, a11, "", false));
        String a12 = StringResources.getString(activity2, R.string.rate_us_settings, "context.resources.getStr….string.rate_us_settings)");
        String a13 = StringResources.getString(activity2, R.string.rate_us_description, "context.resources.getStr…ription\n                )");
        arrayList2.add(new SettingData(R.drawable.ic_rate_us_settings, a12, a13, "", false));
        String a14 = StringResources.getString(activity2, R.string.terms_and_condition_settings, "context.resources.getStr…s_and_condition_settings)");
        String a15 = StringResources.getString(activity2, R.string.terms_description, "context.resources.getStr…ription\n                )");
        arrayList2.add(new SettingData(R.drawable.ic_terms_settings, a14, a15, "", false));
        String a16 = StringResources.getString(activity2, R.string.privacy_policy_settings, "context.resources.getStr….privacy_policy_settings)");
        String a17 = StringResources.getString(activity2, R.string.privacy_description, "context.resources.getStr…ription\n                )");
        arrayList2.add(new SettingData(R.drawable.ic_privacy_policy, a16, a17, "", false));
        map.put(string3, arrayList2);
        Set set = map.entrySet();
        Intrinsics.checkNotNullExpressionValue(set, "hashMap.entries");
        // The comparator built from this fragment fixes the section order. Without it, the two
        // sections could appear in either order from run to run.
        Iterator it = CollectionsKt.sortedWith(set, new SettingsKeySelector(settingFragment)).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "entry.value");
            // Skips sections with no rows so that no empty header is added. Both sections built
            // here are non-empty.
            if (!((Collection) value).isEmpty()) {
                // This fragment is passed twice, as the item click listener and as the toggle
                // listener, so row taps and switch changes both come back here.
                SettingSection settingSection = new SettingSection(settingFragment.requireActivity(), (String) entry.getKey(), (List) entry.getValue(), settingFragment, settingFragment);
                SettingAdapter settingAdapter = settingFragment.adapter;
                Intrinsics.checkNotNull(settingAdapter);
                settingAdapter.addSection(settingSection);
            }
        }
        // Setting the new adapter replaces any list from an earlier call.
        settingFragment.getBinding().rcProfileSetting.setAdapter(settingFragment.adapter);
    }

    @Override
    public void onSettingClick(SettingData data) {
        if (clickEnabled) {
            clickEnabled = false;
            // Accept clicks again shortly afterwards to ignore repeated taps
            new Handler(Looper.getMainLooper()).postDelayed(() -> clickEnabled = true, 300L);
            // A null row yields a null name, which matches no branch below, so such a tap only
            // trips the debounce.
            String name = data != null ? data.getName() : null;
            // Titles are compared against strings fetched at click time, so matching follows the
            // current locale as long as the rows were built with the same locale.
            if (Intrinsics.areEqual(name, requireContext().getString(R.string.your_profile_settings))) {
                Intent intent = new Intent(requireActivity(), UserSetupScreen.class);
                // Tells the profile screen it was opened from settings.
                intent.putExtra("from", "settings");
                startActivity(intent);
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.step_goal_settings))) {
                // The step goal dialog reports back through a listener that holds this fragment.
                HeightValues.INSTANCE.showStepGoalDialog(requireActivity(), null, "settings", new HeightPickedListener(this));
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.reminder))) {
                startActivity(new Intent(requireActivity(), DailyReportReminderScreen.class));
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.target_distance_settings))) {

            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.language_settings))) {
                // Shown as a dialog under the tag languageFragment, on the activity's fragment
                // manager, so it is not tied to this fragment's child manager.
                new LanguageFragment().show(requireActivity().getSupportFragmentManager(), "languageFragment");
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.drink_water))) {

            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.theme_settings))) {
                Activity context = requireActivity();
                // Holds the theme picked in the sheet. The check listeners update it, and the okay
                // action reads it. It starts at 0 if the stored theme is not 0, 1 or 2.
                Ref.IntRef selectedTheme = new Ref.IntRef();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                View view = context.getLayoutInflater().inflate(R.layout.themes_dialog, null);
                Intrinsics.checkNotNullExpressionValue(view, "context.layoutInflater.i…yout.themes_dialog, null)");
                bottomSheetDialog.setContentView(view);
                View findViewById = view.findViewById(R.id.theme_radio_group);
                Intrinsics.checkNotNullExpressionValue(findViewById, "customLayout.findViewById(R.id.theme_radio_group)");
                RadioGroup radioGroup = (RadioGroup) findViewById;
                View findViewById2 = view.findViewById(R.id.rb_light_mode);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "customLayout.findViewById(R.id.rb_light_mode)");
                RadioButton lightModeRadioButton = (RadioButton) findViewById2;
                View findViewById3 = view.findViewById(R.id.rb_dark_mode);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "customLayout.findViewById(R.id.rb_dark_mode)");
                RadioButton darkModeRadioButton = (RadioButton) findViewById3;
                View findViewById4 = view.findViewById(R.id.rb_default_mode);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "customLayout.findViewById(R.id.rb_default_mode)");
                RadioButton defaultModeRadioButton = (RadioButton) findViewById4;
                Button ivOkay = (Button) view.findViewById(R.id.btn_okay);
                RelativeLayout icCancel = (RelativeLayout) view.findViewById(R.id.cancel_parent);
                // Radio buttons use the opposite direction of the locale
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 0) {
                    lightModeRadioButton.setLayoutDirection(1);
                    darkModeRadioButton.setLayoutDirection(1);
                    defaultModeRadioButton.setLayoutDirection(1);
                } else {
                    lightModeRadioButton.setLayoutDirection(0);
                    darkModeRadioButton.setLayoutDirection(0);
                    defaultModeRadioButton.setLayoutDirection(0);
                }
                // Styles the three options from the stored theme before any of them is checked.
                UserInputHelpers.applyUnitTabStyle(lightModeRadioButton, darkModeRadioButton, defaultModeRadioButton, PreferenceUtils.getCurrentTheme(), context);
                int currentTheme = PreferenceUtils.getCurrentTheme();
                // Stored theme 0, 1 and 2 check the light, dark and default options. Any other
                // value leaves all three unchecked and selectedTheme at 0.
                if (currentTheme == 0) {
                    lightModeRadioButton.setChecked(true);
                    darkModeRadioButton.setChecked(false);
                    defaultModeRadioButton.setChecked(false);
                    selectedTheme.element = 0;
                } else if (currentTheme == 1) {
                    lightModeRadioButton.setChecked(false);
                    darkModeRadioButton.setChecked(true);
                    defaultModeRadioButton.setChecked(false);
                    selectedTheme.element = 1;
                } else if (currentTheme == 2) {
                    lightModeRadioButton.setChecked(false);
                    darkModeRadioButton.setChecked(false);
                    defaultModeRadioButton.setChecked(true);
                    selectedTheme.element = 2;
                }
                // The listeners are attached after the initial setChecked calls, so preselecting
                // the stored theme does not fire them.
                lightModeRadioButton.setOnCheckedChangeListener(new LightModeCheckListener(lightModeRadioButton, darkModeRadioButton, defaultModeRadioButton, selectedTheme, context));
                darkModeRadioButton.setOnCheckedChangeListener(new DarkModeCheckListener(lightModeRadioButton, darkModeRadioButton, defaultModeRadioButton, selectedTheme, context));
                defaultModeRadioButton.setOnCheckedChangeListener(new ThemeCheckedListener(lightModeRadioButton, darkModeRadioButton, defaultModeRadioButton, selectedTheme, context));
                Intrinsics.checkNotNullExpressionValue(icCancel, "icCancel");
                // The cancel area only closes the sheet. The okay button applies selectedTheme
                // through an action that also holds this fragment and the sheet.
                ViewUtils.setClickAction(icCancel, false, new ExitSheetAction(bottomSheetDialog));
                Intrinsics.checkNotNullExpressionValue(ivOkay, "btnOkay");
                ViewUtils.setClickAction(ivOkay, false, new StepServiceToggleClick(selectedTheme, this, bottomSheetDialog));
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.show();
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.share_app_settings))) {
                // Share is ignored while a rate flow is in progress.
                if (!rateUsInProgress) {
                    shareInProgress = true;
                    Context context = requireActivity();
                    // Plain-text share of the app's store listing link, built from this package
                    // name.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    // Request code 5000 is the one onActivityResult checks to clear
                    // shareInProgress when the chooser returns.
                    startActivityForResult(Intent.createChooser(intent, "Share via"), 5000);
                }
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.rate_us_settings))) {
                // Rate is ignored while a share is in progress.
                if (!shareInProgress) {
                    rateUsInProgress = true;
                    // The success and failure callbacks both receive this fragment.
                    RateUsHelper.show(requireActivity(), new RateUsSuccessCallback(this), new RateUsFailureCallback(this));
                }
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.terms_and_condition_settings))) {
                Activity context = requireActivity();

                // Any failure to open the page, such as no app able to view it, is swallowed and
                // the tap does nothing.
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse("https://policies.example/2023/03/terms-conditions_28.html"));
                    context.startActivity(browserIntent);
                } catch (Exception ignored) {
                }
            } else if (Intrinsics.areEqual(name, requireContext().getString(R.string.privacy_policy_settings))) {
                Activity context = requireActivity();

                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse("https://policies.example/2023/03/privacy-policy_28.html"));
                    context.startActivity(browserIntent);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onWaterReminderSwitchChange(boolean isChecked) {
        // Stored first so that the save coroutine and any later rebuild of the list see the new
        // value.
        showOnHome = Boolean.valueOf(isChecked);
        try {
            // Use coroutine to save water reminder state

            @DebugMetadata(c = "com.example.step.ui.settings.SettingFragment$onWaterReminderSwitchChange$1", f = "SettingFragment.kt", l = {}, m = "invokeSuspend")
            final class SaveWaterReminderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

                // Arity 2 matches the (scope, continuation) call that launch makes.
                SaveWaterReminderCoroutine(Continuation<? super SaveWaterReminderCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    // Each start of the coroutine gets a fresh instance, so no state is carried
                    // over between runs.
                    return (Continuation<Unit>) (Continuation) new SaveWaterReminderCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invoke(Object coroutineScope, Object continuation) {
                    // Creates a fresh instance for this scope and runs its body once with Unit as
                    // the resume value.
                    return ((SaveWaterReminderCoroutine) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    // Rethrows if the coroutine was resumed with a failure.
                    ResultKt.throwOnFailure(obj);
                    // showOnHome is read when the coroutine runs, not when it was launched, so
                    // quick repeated toggles save the latest value.
                    WaterReminderModel waterReminderModel = SettingFragment.this.waterReminder;
                    if (waterReminderModel != null) {
                        Boolean bool = SettingFragment.this.showOnHome;
                        // A null showOnHome is saved as false.
                        waterReminderModel.setShowOnHomeEnable(bool != null ? Boolean.valueOf(bool.booleanValue()).booleanValue() : false);
                        WaterReminderViewModel waterReminderViewModel = SettingFragment.this.waterReminderViewModel;
                        if (waterReminderViewModel != null) {
                            // The updated model is passed to the view model together with the flag
                            // true.
                            waterReminderViewModel.updateWaterReminderData(waterReminderModel, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("waterReminderViewModel");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            // The coroutine runs on the IO dispatcher in the fragment's lifecycle scope, so it is
            // cancelled when the fragment is destroyed. Only a failure to launch is caught here,
            // not one thrown inside the body.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveWaterReminderCoroutine(null));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStateChange(State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the first constant of State (ordinal 0) triggers an interstitial. All other states
        // are ignored.
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            showInterstitialAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a gender or theme change made on another screen shows when
        // the user returns.
        loadUserAvatar();
    }

    public final void showInterstitialAd() {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and then no ad is attempted. Any
        // exception from the ad call is swallowed.
        if (activity != null) {
            try {
                // Each ad callback receives the host activity, not this fragment.
                AdManager.showInterstitial(activity, ADUnitPlacements.PROFILE_BACKPRESS_INTERS, true, new AdLoadedCallback(activity), new AdShowCallback(activity), new AdDismissCallback(activity), new AdFailedCallback(activity));
            } catch (Exception ignored) {
            }
        }
    }

    public final void loadUserAvatar() {
        UserSetUpDetail userSetUpDetail;
        Gson gson = new Gson();
        // The preferences must already be initialized elsewhere. If they are not, the else branch
        // throws UninitializedPropertyAccessException.
        SharedPreferences preferences = PreferenceUtils.preferences;
        if (preferences != null) {
            // The profile is stored as JSON under userSetUpDetail. A missing key falls back to the
            // empty string.
            String userSettings = preferences.getString("userSetUpDetail", "");
            // Null or empty JSON means no profile, and the avatar is left as it is. Malformed JSON
            // makes Gson throw.
            if (userSettings == null || ((userSettings.length() <= 0 ? 0 : 1) == 0)) {
                userSetUpDetail = null;
            } else {
                userSetUpDetail = gson.fromJson(userSettings, UserSetUpDetail.class);
            }

            UserSetUpDetail userSetUpDetails = userSetUpDetail;

            if (userSetUpDetails != null) {
                // Gender and dark mode together choose one of four drawables. For example, a
                // female profile in dark mode gets ic_unselect_female_dark.
                if (userSetUpDetail.isMale()) {
                    if (DistanceFormatter.isDarkMode(requireActivity())) {
                        ImageView imageView = getBinding().userAvatar;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.userAvatar");
                        DistanceFormatter.setAvatar(imageView, R.drawable.ic_unselect_male_dark, requireActivity());
                    } else {
                        ImageView imageView = getBinding().userAvatar;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.userAvatar");
                        DistanceFormatter.setAvatar(imageView, R.drawable.ic_unselected_male, requireActivity());
                    }
                } else {
                    if (DistanceFormatter.isDarkMode(requireActivity())) {
                        ImageView imageView = getBinding().userAvatar;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.userAvatar");
                        DistanceFormatter.setAvatar(imageView, R.drawable.ic_unselect_female_dark, requireActivity());
                    } else {
                        ImageView imageView = getBinding().userAvatar;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.userAvatar");
                        DistanceFormatter.setAvatar(imageView, R.drawable.ic_unselected_female, requireActivity());
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the share request (5000) is handled here.
        if (i == 5000) {
            shareInProgress = false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without attaching, because the fragment manager adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // i always holds the id being looked up, so the exception at the end names the first view
        // that is missing.
        int i = R.id.divider;
        View view1 = ViewBindings.findChildViewById(view, R.id.divider);
        if (view1 != null) {
            i = R.id.ic_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_back);
            if (imageView != null) {
                i = R.id.ic_steps;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_steps);
                if (imageView2 != null) {
                    i = R.id.rc_profile_setting;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc_profile_setting);
                    if (recyclerView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.settings_indicator;
                        View view2 = ViewBindings.findChildViewById(view, R.id.settings_indicator);
                        if (view2 != null) {
                            i = R.id.settings_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.settings_title);
                            if (textView != null) {
                                i = R.id.textView2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                                if (textView2 != null) {
                                    i = R.id.textView4;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                                    if (textView3 != null) {
                                        i = R.id.total_steps_layout;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.total_steps_layout);
                                        if (constraintLayout2 != null) {
                                            i = R.id.total_steps_tw;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.total_steps_tw);
                                            if (textView4 != null) {
                                                i = R.id.user_avatar;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.user_avatar);
                                                if (imageView3 != null) {
                                                    // The root is cast as a ConstraintLayout, so the
                                                    // layout's top element must be one.
                                                    binding = new PickerSettingsState(constraintLayout, view1, imageView, recyclerView, view2, textView4, imageView3);
                                                    // Registers this fragment, which is a StateListener,
                                                    // so onStateChange can be delivered to it.
                                                    ListUtils.register(this);
                                                    // An interstitial is requested every time the view
                                                    // is created.
                                                    showInterstitialAd();
                                                    // Activity-scoped view models are shared with the
                                                    // activity's other fragments. The water reminder
                                                    // view model below is scoped to this fragment and is
                                                    // recreated with it.
                                                    ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AchievementsViewModel.class);
                                                    AchievementsViewModel achieViewModel = (AchievementsViewModel) viewModel;
                                                    ViewModel viewModel2 = new ViewModelProvider(requireActivity()).get(DailyReminderViewModel.class);
                                                    DailyReminderViewModel dailyReminderViewModel = (DailyReminderViewModel) viewModel2;
                                                    this.viewModel = achieViewModel;
                                                    ViewModel viewModel3 = new ViewModelProvider(this).get(WaterReminderViewModel.class);
                                                    WaterReminderViewModel waterReminderViewModel = (WaterReminderViewModel) viewModel3;
                                                    this.waterReminderViewModel = waterReminderViewModel;
                                                    AchievementsViewModel achievementsViewModel = this.viewModel;
                                                    if (achievementsViewModel != null) {
                                                        // The listener wraps this fragment, so callbacks
                                                        // from the view model come back here.
                                                        achievementsViewModel.setListener(new ViewModelObserver(this));
                                                        WaterReminderViewModel waterReminderViewModel2 = this.waterReminderViewModel;
                                                        if (waterReminderViewModel2 != null) {
                                                            // Starts loading the saved water reminder.
                                                            waterReminderViewModel2.loadWaterReminderDetail();
                                                            AchievementsViewModel achievementsViewModel2 = this.viewModel;
                                                            if (achievementsViewModel2 != null) {
                                                                // Observed with the view lifecycle owner, so the
                                                                // observer is removed when the view is destroyed and
                                                                // is not duplicated when the view is recreated.
                                                                achievementsViewModel2.settingsData.observe(getViewLifecycleOwner(), new ObserverWrapper(new HistoryAdapter(this)));
                                                                ImageView imageView4 = getBinding().icBack;
                                                                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.icBack");
                                                                // The back icon's click action receives this
                                                                // fragment.
                                                                ViewUtils.setClickAction(imageView4, false, new IconBackClickListener(this));
                                                                ConstraintLayout constraintLayout3 = getBinding().root;
                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.root");
                                                                return constraintLayout3;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("waterReminderViewModel");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view lookup returned null. For example, if
        // rc_profile_setting is missing, the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    /**
     * Throws UninitializedPropertyAccessException if it is called before onCreateView has assigned
     * binding.
     */
    public final PickerSettingsState getBinding() {
        PickerSettingsState homeBinding = this.binding;
        if (homeBinding != null) {
            return homeBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void refreshList() {
        // Redraws every row of the current adapter, for example after showOnHome changes. It does
        // nothing if populateSettings has not run.
        SettingAdapter settingAdapter = this.adapter;
        if (settingAdapter != null) {
            settingAdapter.notifyDataSetChanged();
        }
    }

    public static final class Companion {
    }
}
