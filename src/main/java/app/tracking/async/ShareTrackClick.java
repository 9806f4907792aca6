/*
 * Opens ShareActivity for the current track after copying any non-empty distance and calories
 * strings from the screen's AchievementsViewModel into the TrackHistory. The updated record
 * travels as the trackDetail extra together with the track ID and the origin marker TrackDetail.
 */
package app.tracking.async;

import android.content.Intent;
import android.view.View;

import com.example.step.database.TrackHistory;
import com.example.step.ui.tracking.TrackDetailFragment;
import com.example.step.ui.tracking.share.ShareActivity;

import app.home.handlers.AchievementsViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareTrackClick extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public ShareTrackClick(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for invoke (View param)
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        AchievementsViewModel viewModel = this.fragment.viewModel;
        // An unset viewModel throws UninitializedPropertyAccessException, so this click requires
        // the screen to have set it first.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Empty strings are skipped, so the record keeps its stored value unless the view model
        // holds a new one; each field is checked on its own.
        if (viewModel.distance.length() > 0) {
            TrackDetailFragment fragment = this.fragment;
            TrackHistory trackHistory = fragment.trackHistory;
            if (trackHistory != null) {
                AchievementsViewModel distanceModel = fragment.viewModel;
                if (distanceModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                trackHistory.updateDistance(distanceModel.distance);
            }
        }
        AchievementsViewModel caloriesViewModel = this.fragment.viewModel;
        if (caloriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (caloriesViewModel.calories.length() > 0) {
            TrackDetailFragment fragment = this.fragment;
            TrackHistory trackHistory = fragment.trackHistory;
            if (trackHistory != null) {
                AchievementsViewModel caloriesModel = fragment.viewModel;
                if (caloriesModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                trackHistory.updateCalories(caloriesModel.calories);
            }
        }
        TrackDetailFragment fragment = this.fragment;
        TrackHistory trackHistory = fragment.trackHistory;
        // Without a TrackHistory nothing is started and the click returns Unit; the distance and
        // calories copies above are skipped in that case too.
        if (trackHistory != null) {
            // The detail screen is used as the Context for the Intent and to start the activity.
            Intent intent = new Intent(fragment, ShareActivity.class);
            intent.putExtra("from", "TrackDetail");
            // Put after the updates so ShareActivity receives the edited values.
            intent.putExtra("trackDetail", trackHistory);
            intent.putExtra("trackID", fragment.trackId);
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
