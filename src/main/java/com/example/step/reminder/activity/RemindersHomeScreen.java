package com.example.step.reminder.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import ads.AdManager;

import binding.ActivityRemindersHomeScreenBinding;

import callbacks.AdClosedCallback;
import callbacks.AdFailedCallback;
import callbacks.AdLoadedCallback;
import callbacks.AdRewardCallback;

import com.welsavel.adsmanager.advanced.ADUnitPlacements;
import com.welsavel.adsmanager.advanced.BannerAdsManagerKt;
import com.example.step.app.PedometerApp;

import handlers.DailyReportClickListener;
import handlers.DailyWalkClickListener;
import handlers.StepsDataObserver;
import handlers.WaterReminderClickListener;
import handlers.WaterReminderObserver;

import app.home.handlers.AchievementsViewModel;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import app.heightpicker.ViewUtils;

import androidx.viewbinding.ViewBindings;

/**
 * Fragment for the reminders hub: it checks its layout's views, wires three reminder cards to
 * click listeners, and observes step data and the water reminder state. In onCreateView it looks
 * up each required child view by id and throws naming the first one missing. It then builds the
 * binding, gets the activity-scoped view model, sets the ad container's visibility, attaches the
 * listeners and lifecycle-bound observers, and requests an interstitial ad. The binding and
 * viewModel fields are filled only there and are read back by the helpers this fragment hands
 * itself to.
 */
public final class RemindersHomeScreen extends Fragment {

    /**
     * Holds the root and the four views the fragment uses later; null until onCreateView reaches
     * the binding step.
     */
    public ActivityRemindersHomeScreenBinding binding;

    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance.
     */
    public AchievementsViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_reminders_home_screen, container, false);
        // Always holds the id being checked, so after a failed lookup it names the missing view
        // for the error message.
        int id;
        // Any missing view leaves this block early and falls through to the throw after it; only a
        // complete layout reaches the return inside.
        missingId:
        {
            id = R.id.daily_report_reminder_card;
            ConstraintLayout dailyReportReminderCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dailyReportReminderCard == null) {
                break missingId;
            }
            id = R.id.daily_walk_reminder_card;
            ConstraintLayout dailyWalkReminderCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (dailyWalkReminderCard == null) {
                break missingId;
            }
            id = R.id.fl_ad;
            FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flAd == null) {
                break missingId;
            }
            // Guidelines, icons, texts and the scroll view are only checked for presence; none of
            // them is kept in the binding.
            id = R.id.guideline2;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.guideline4;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.guideline5;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_back;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_daily_report;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_daily_report_next_arrow;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_daily_walk;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_daily_walk_next_arrow;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_water_reminder;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_water_reminder_next_arrow;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.reminder_title_tw;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.scrollview;
            if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tw_daily_report;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tw_daily_report_description;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tw_daily_walk;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tw_daily_walk_description;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tw_water_reminder;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tw_water_reminder_description;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.water_reminder_card;
            ConstraintLayout waterReminderCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (waterReminderCard == null) {
                break missingId;
            }

            binding = new ActivityRemindersHomeScreenBinding(root, dailyReportReminderCard, dailyWalkReminderCard,
                    flAd, waterReminderCard);
            // Set before the observers below, which read it through this fragment.
            viewModel = new ViewModelProvider(requireActivity()).get(AchievementsViewModel.class);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // When b returns false the ad frame is shown; when it returns true the frame is
                // removed from layout with GONE rather than only hidden.
                if (!BannerAdsManagerKt.b(activity))
                    getBinding().flAd.setVisibility(View.VISIBLE);
                else {
                    getBinding().flAd.setVisibility(View.GONE);
                }
            }
            // Each listener receives this fragment, so it can reach the binding and view model.
            ViewUtils.setClickAction(getBinding().dailyReportReminderCard, false,
                    new DailyReportClickListener(this));

            ViewUtils.setClickAction(getBinding().dailyWalkReminderCard, false,
                    new DailyWalkClickListener(this));

            ViewUtils.setClickAction(getBinding().waterReminderCard, false,
                    new WaterReminderClickListener(this));

            // Step observation is skipped when the fragment has no activity, since the observer is
            // built from it.
            FragmentActivity stepsActivity = getActivity();
            if (stepsActivity != null) {
                // A static, app-wide LiveData, so this screen sees the same step updates as any
                // other observer of it.
                LiveData stepsLiveData = PedometerApp.pedometerLiveData;
                StepsDataObserver stepsObserver = new StepsDataObserver(stepsActivity, this);
                // The observer is tied to this fragment's view lifecycle, so it stops receiving updates
                // when the fragment is destroyed.
                // Its view going before it ends it too, and the next view adds its own.
                stepsLiveData.observe(getViewLifecycleOwner(), new ObserverWrapper(stepsObserver));
            }
            AchievementsViewModel currentViewModel = this.viewModel;
            if (currentViewModel != null) {
                // The water reminder is observed only when the view model exposes a non-null
                // LiveData; otherwise this step is skipped.
                LiveData waterReminderModel = currentViewModel.waterReminderModel;
                if (waterReminderModel != null) {
                    WaterReminderObserver waterObserver = new WaterReminderObserver(this);
                    waterReminderModel.observe(getViewLifecycleOwner(), new ObserverWrapper(waterObserver));
                }
            }
            FragmentActivity adActivity = getActivity();
            if (adActivity != null) {
                // Runs on every onCreateView. Any exception from the ad request is caught and
                // ignored, so a failed ad never stops the view from being returned.
                try {
                    AdManager.showInterstitial(
                            adActivity,
                            ADUnitPlacements.PROFILE_BACKPRESS_INTERS,
                            true,
                            new AdLoadedCallback(adActivity),
                            new AdFailedCallback(adActivity),
                            new AdClosedCallback(adActivity),
                            new AdRewardCallback(adActivity));
                } catch (Exception e) {}
            }

            return getBinding().root;
        }
        // E.g. if fl_ad is absent, id still holds R.id.fl_ad and the message ends with that id's
        // full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null before onCreateView has built the binding.
     */
    public final ActivityRemindersHomeScreenBinding getBinding() {
        return binding;
    }
}
