/*
 * Shows the list of walk reminders and lets the user add them, switch them on or off, and delete
 * them. onCreate checks that every required view exists in the inflated layout and builds the
 * binding from them. It then wires the back button, an interstitial ad, the adapter and two view
 * models, and an observer on the list LiveData. Toggle and delete events arrive through the two
 * listener interfaces this activity implements. Each handler first changes the system alarm
 * through Alarm, then writes the change through AlarmViewModel.
 */
package com.example.step.reminder.dailyWalkReminder.alarmslist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsavel.adsmanager.advanced.ADUnitPlacements;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import e4.AdManager;

import base.BaseActivity;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import app.screen.AlarmsListBinding;

import app.heightpicker.ViewUtils;

import androidx.viewbinding.ViewBindings;

import com.example.step.reminder.dailyWalkReminder.data.Alarm;

import app.alarm.delete.AlarmViewModel;

public class AlarmsListActivity extends BaseActivity implements OnAlarmActionListener, OnAlarmDeleteListener {

    public static final int DEFAULT_ID = 0;

    public AlarmsListBinding binding;
    public AlarmsAdapter alarmsAdapter;
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public ListViewModel listViewModel;
    public AlarmViewModel alarmViewModel;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and not attached; the root becomes the content view further
        // down.
        View view = getLayoutInflater().inflate(R.layout.fragment_daily_walk_list_alarm, null, false);

        // Each required view is looked up in turn; missingId holds the last one tried for the error message.
        int missingId = R.id.animation_view_add_reminder;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view_add_reminder);
        if (animationView != null) {
            missingId = R.id.btn_add_alarm;
            Button addAlarmButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_add_alarm);
            if (addAlarmButton != null) {
                missingId = R.id.fragment_listalarms_recylerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fragment_listalarms_recylerView);
                if (recyclerView != null) {
                    missingId = R.id.guideline2;
                    // The three guidelines, the empty-state icon and its text are only checked for
                    // presence; the binding keeps none of them.
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
                        missingId = R.id.guideline4;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline4) != null) {
                            missingId = R.id.guideline5;
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline5) != null) {
                                missingId = R.id.ic_back;
                                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_back);
                                if (backButton != null) {
                                    missingId = R.id.ic_no_reminder;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.ic_no_reminder) != null) {
                                        missingId = R.id.ic_no_reminder_text;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.ic_no_reminder_text) != null) {
                                            missingId = R.id.no_reminder_group;
                                            Group noReminderGroup = (Group) ViewBindings.findChildViewById(view, R.id.no_reminder_group);
                                            if (noReminderGroup != null) {
                                                missingId = R.id.reminder_title_tw;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.reminder_title_tw) != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's top element must be one or this throws
                                                    // ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new AlarmsListBinding(root, animationView, addAlarmButton,
                                                            recyclerView, backButton, noReminderGroup);

                                                    setContentView(root);
                                                    ViewUtils.applyInsets(binding.animationViewAddReminder);

                                                    binding.icBack.setOnClickListener(new BackClickListener(this));
                                                    // Any exception from the ad call is ignored, so the
                                                    // rest of the screen setup still runs.
                                                    try {
                                                        AdManager.showInterstitial(this,
                                                                ADUnitPlacements.PROFILE_BACKPRESS_INTERS, true, new AdLoadedListener(this),
                                                                new AdShowCallback(this),
                                                                new AdDismissCallback(this),
                                                                new AdFailCallback(this)
                                                        );
                                                    }catch(Exception e){

                                                    }

                                                    // The activity is passed three times; it implements
                                                    // both listener interfaces as well as being a
                                                    // context.
                                                    alarmsAdapter = new AlarmsAdapter(this, this, this);

                                                    // Both view models are scoped to this activity, so
                                                    // the same instances survive configuration changes.
                                                    listViewModel = new ViewModelProvider(this).get(ListViewModel.class);
                                                    alarmViewModel = new ViewModelProvider(this).get(AlarmViewModel.class);

                                                    // The observer is bound to this activity's
                                                    // lifecycle, so updates are delivered only while the
                                                    // screen is started, and observation ends when it is
                                                    // destroyed.
                                                    listViewModel.alarmsLiveData.observe(this, new ListObserver(this));

                                                    // A default LinearLayoutManager lays the alarms out
                                                    // as a single vertical list.
                                                    binding.fragmentListalarmsRecylerView.setLayoutManager(new LinearLayoutManager(this));
                                                    binding.fragmentListalarmsRecylerView.setAdapter(alarmsAdapter);

                                                    binding.btnAddAlarm.setOnClickListener(new AddAlarmClickListener(this));
                                                    // Returning here skips the error path below, which
                                                    // runs only when a lookup failed.
                                                    return;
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
        // Each lookup runs only after the previous one succeeded, so missingId is the first absent
        // view; its resource name makes the exception readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The switch arms the alarm for its next time, or cancels it, and stores the new state. */
    @Override
    public void onToggle(Alarm alarm, boolean on) {
        if (on) {
            alarm.schedule(this);
        } else {
            alarm.cancelAlarm(this, alarm.getAlarmId());
        }
        // update runs after schedule or cancelAlarm so the stored row carries the started flag
        // those calls just set.
        alarmViewModel.update(alarm);
    }

    @Override
    public void onDelete(Alarm alarm) {
        // The system alarm is cancelled before the row is deleted, so no broadcast stays armed for
        // an alarm that no longer exists.
        alarm.cancelAlarm(this, alarm.getAlarmId());
        alarmViewModel.delete(alarm.getAlarmId());
    }
}
