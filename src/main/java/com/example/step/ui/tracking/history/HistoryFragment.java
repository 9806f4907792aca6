/*
 * Shows the saved track histories in a vertical list, with a count label and a deletion bar made
 * of delete and cancel icons. onCreateView binds the views. onViewCreated then tries to show an
 * interstitial ad, attaches HistoryAdapter, fetches the activity-scoped AchievementsViewModel,
 * starts its load, wires the icons, and observes three LiveData sources through LiveDataObserver.
 * onHistoryLoaded records the track ids and shows the deletion bar when there is anything to
 * delete; clearSelection and onPause undo that state. Tapping a row opens the track detail screen,
 * with repeat taps ignored for 300 ms.
 */
package com.example.step.ui.tracking.history;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adcallbacks.AdDismissedCallback;
import adcallbacks.AdFailedCallback;
import adcallbacks.AdLoadedCallback;
import adcallbacks.AdShownCallback;

import ads.AdManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import com.welsavel.adsmanager.advanced.ADUnitPlacements;
import com.example.step.app.PedometerApp;
import com.example.step.database.StepsDatabase;
import com.example.step.database.TrackHistory;
import com.example.step.ui.mainActivity.MainActivity;
import com.example.step.ui.tracking.TrackDetailFragment;

import databinding.HistoryBinding;

import kotlin.jvm.functions.Function0;

import historyactions.AppDataHandler;
import historyactions.CancelClickAction;
import historyactions.DeleteClickAction;
import historyactions.EventDataHandler;
import historyactions.HistoryListHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import listeners.HistoryLoadListener;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import kotlin.jvm.internal.Intrinsics;

import app.heightpicker.ViewUtils;

import app.home.handlers.AchievementsViewModel;

public final class HistoryFragment extends Fragment implements HistoryLoadListener, HistoryAdapter.ItemListener {

    /**
     * Built lazily because the provider calls requireActivity, which would throw during
     * construction before the fragment is attached; it runs on first access only.
     */
    public final Lazy databaseLazy;

    public HistoryBinding binding;
    public HistoryAdapter historyAdapter;

    public static final int DEFAULT_MODE = 0;
    public AchievementsViewModel viewModel;

    /**
     * Holds the rows that clearSelection deselects and pushes back to the adapter; replaced by a
     * fresh empty list each time the view is created.
     */
    public ArrayList<TrackHistory> histories;
    /**
     * null whenever nothing is loaded or the selection was cleared; otherwise it holds the ids
     * collected by onHistoryLoaded.
     */
    public ArrayList<Integer> trackIds;
    /**
     * Gate for row taps: true means the next tap is handled.
     */
    public boolean canClick;

    public HistoryFragment() {
        final class DatabaseProvider extends Lambda implements Function0 {
            DatabaseProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Resolves the database singleton for the attached activity and returns its
                // dayDetailDao.
                return StepsDatabase.Companion.getInstance(HistoryFragment.this.requireActivity()).dayDetailDao();
            }
        }

        this.databaseLazy = LazyKt.lazy(new DatabaseProvider());
        this.canClick = true;
        this.histories = new ArrayList<>();
        new CopyOnWriteArrayList<>();
    }

    @Override
    public final void onItemRootViewClicked(TrackHistory history) {
        // Debounce: a tap at 0 ms opens the detail screen and closes the gate, a tap at 100 ms is
        // ignored, and a tap at 350 ms opens it again because the delayed post reopened the gate
        // at 300 ms.
        if (this.canClick) {
            this.canClick = false;
                (new Handler(Looper.getMainLooper())).postDelayed(() -> this.canClick = true, 300L);
                Log.e("onItemRootViewClicked", "onItemRootViewClicked");
                Intent intent = new Intent(this.getActivity(), TrackDetailFragment.class);
                intent.putExtra("trackDetail", history);
                // A null history puts a null trackID extra; otherwise its id is boxed as a Long.
                intent.putExtra("trackID", (history != null ? Long.valueOf(history.getId()) : null));
                intent.putExtra("from", "history");
                this.startActivity(intent);
        }

    }

    /**
     * Hides the deletion bar (8 is View.GONE), drops the stored ids, unselects every loaded
     * history, and turns off the adapter's selection mode before resubmitting the list so that the
     * rows redraw without checkmarks.
     */
    public final void clearSelection() {
        ((Group)this.getBinding().deletionGroup).setVisibility(8);
        ArrayList<Integer> ids = this.trackIds;
        if (ids != null) {
            ids.clear();
        }

        this.trackIds = null;

        ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.histories, 10));
        for (TrackHistory next : this.histories) {
            next.setSelected(false);
            results.add(Unit.INSTANCE);
        }

        this.getHistoryAdapter().selectionMode = false;
        this.getHistoryAdapter().updateList(this.histories);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater; container supplies only layout
        // parameters, since attachToRoot is false.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_history, container, false);
        // id tracks the lookup in progress, so the exception at the end names the first missing
        // view.
        int id = R.id.deletion_group;
        View rootView = view;
        Group group1 = (Group)ViewBindings.findChildViewById(rootView, R.id.deletion_group);
        if (group1 != null) {
            id = R.id.fl_ad;
            FrameLayout layout = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_ad);
            if (layout != null) {
                id = R.id.history_num_tw;
                TextView historyCount = (TextView)ViewBindings.findChildViewById(rootView, R.id.history_num_tw);
                if (historyCount != null) {
                    id = R.id.ic_cancel;
                    ImageView cancelIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ic_cancel);
                    if (cancelIcon != null) {
                        id = R.id.ic_delete;
                        ImageView deleteIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ic_delete);
                        if (deleteIcon != null) {
                            id = R.id.ic_no_record;
                            // ic_no_record and, further down, tw_no_record must exist in the
                            // layout but are not kept in the binding.
                            if ((ImageView)ViewBindings.findChildViewById(rootView, R.id.ic_no_record) != null) {
                                id = R.id.no_record_group;
                                Group group2 = (Group)ViewBindings.findChildViewById(rootView, R.id.no_record_group);
                                if (group2 != null) {
                                    id = R.id.rc_history;
                                    RecyclerView historyList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rc_history);
                                    if (historyList != null) {
                                        id = R.id.tw_no_record;
                                        if ((TextView)ViewBindings.findChildViewById(rootView, R.id.tw_no_record) != null) {
                                            this.binding = new HistoryBinding((ConstraintLayout)view, group1, layout, historyCount, cancelIcon, deleteIcon, group2, historyList);
                                            ConstraintLayout root = (ConstraintLayout)this.getBinding().root;
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A non-empty id list means the deletion bar is showing; leaving the screen clears it, so
        // the bar does not remain when the user returns.
        Collection ids = this.trackIds;
        if (ids != null) {
            Intrinsics.checkNotNull(ids);
            if (!ids.isEmpty()) {
                this.trackIds = null;
                this.clearSelection();
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the update when the fragment is not attached; otherwise it records "history" as
        // MainActivity's current screen.
        if (!isAdded()) {
            return;
        }

        MainActivity.Companion companion = MainActivity.Companion;
        MainActivity.currentScreen = "history";
    }

    @Override
    public final void onHistoryLoaded(ArrayList<TrackHistory> trackHistory) {
        Intrinsics.checkNotNullParameter(trackHistory, "trackHistory");
        // A new id list is built on each load, so ids from an earlier load never carry over.
        this.trackIds = new ArrayList<>();
        ArrayList added = new ArrayList<>();

        Iterator<TrackHistory> iterator = trackHistory.iterator();
        while (iterator.hasNext()) {
            TrackHistory history = iterator.next();
            ArrayList<Integer> ids = this.trackIds;
            Intrinsics.checkNotNull(ids);
            // ArrayList.add always returns true, so every history is appended to added; the (int)
            // cast keeps only the low 32 bits of the long id.
            if (ids.add(Integer.valueOf((int) history.getId()))) {
                added.add(history);
            }
        }

        ((TextView)this.getBinding().historyNumTw).setText(String.valueOf(trackHistory.size()));
        // With 3 histories the label reads "3" and the bar is shown (0 is View.VISIBLE); with
        // none, the ids go back to null and the bar is hidden.
        if (trackHistory.size() > 0) {
            ((Group)this.getBinding().deletionGroup).setVisibility(0);
        } else {
            ArrayList<Integer> ids = this.trackIds;
            if (ids != null) {
                ids.clear();
            }

            this.trackIds = null;
            ((Group)this.getBinding().deletionGroup).setVisibility(8);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            try {
                // Shown only when an activity is present; any exception is swallowed so that the
                // list setup below still runs.
                AdManager.show(activity, ADUnitPlacements.PROFILE_BACKPRESS_INTERS, true, new AdLoadedCallback(activity), new AdFailedCallback(activity), new AdShownCallback(activity), new AdDismissedCallback(activity));
            } catch (Exception ignored) {
            }
        }

        // Reset per view, since a view created again must not reuse rows from the previous one.
        this.histories = new ArrayList<>();
        this.getBinding().rcHistory.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        FragmentActivity context = this.requireActivity();
        // The adapter receives this fragment both as its row listener and as its owning fragment.
        this.historyAdapter = new HistoryAdapter(context, (HistoryAdapter.ItemListener)this, (Fragment)this);
        RecyclerView historyList = (RecyclerView)this.getBinding().rcHistory;
        historyList.setAdapter(this.getHistoryAdapter());
        context = this.requireActivity();
        // Scoped to the activity, so the same model instance is shared with other fragments of
        // that activity and survives this view being recreated.
        this.viewModel = (AchievementsViewModel)(new ViewModelProvider(context)).get(AchievementsViewModel.class);
        // Started before the observers attach; LiveData delivers its latest value once an observer
        // becomes active, so the result is not missed.
        this.getViewModel().load();
        ImageView icon = (ImageView)this.getBinding().icDelete;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.icDelete");
        // Both icons use the click helper with true as its flag, and each action receives this
        // fragment.
        ViewUtils.setClickAction(icon, true, new DeleteClickAction(this));
        icon = (ImageView)this.getBinding().icCancel;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.icCancel");
        ViewUtils.setClickAction(icon, true, new CancelClickAction(this));
        LiveData historyData = this.getViewModel().historyData;
        // Observed with this view's lifecycle, as are the two observers below.
        historyData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new HistoryListHandler(this)));
        PedometerApp.Companion appCompanion = PedometerApp.Companion;
        // adStatus is a static field on PedometerApp, so every screen observes the same source.
        LiveData appData = PedometerApp.adStatus;
        appData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new AppDataHandler(this)));
        LiveData eventData = this.getViewModel().eventData;
        eventData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new EventDataHandler(this)));

    }

    /**
     * Each of these three getters throws an uninitialized-property exception if its field has not
     * yet been set by onCreateView or onViewCreated.
     */
    public final HistoryBinding getBinding() {
        HistoryBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final HistoryAdapter getHistoryAdapter() {
        HistoryAdapter current = this.historyAdapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
        }

        return current;
    }

    public final AchievementsViewModel getViewModel() {
        AchievementsViewModel current = this.viewModel;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return current;
    }
}
