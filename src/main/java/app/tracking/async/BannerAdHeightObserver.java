/*
 * Reacts to a new banner ad height by resizing the tracking screen's spacer view extraViewForAd
 * through ViewUtils.applyBannerHeight, acting as a one-argument Kotlin function object.
 */
package app.tracking.async;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.step.ui.tracking.TrackingFragment;

import app.heightpicker.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerAdHeightObserver extends Lambda implements Function1 {
    public final TrackingFragment fragment;

    public BannerAdHeightObserver(TrackingFragment trackingFragment) {
        super(1);
        this.fragment = trackingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer bannerAdHeight = (Integer) obj;
        FragmentActivity activity = this.fragment.getActivity();
        // Runs only while the fragment is attached to an activity; a detached fragment returns
        // Unit with no change. A null height reaching the check below throws NullPointerException.
        if (activity != null) {
            View view = this.fragment.getBinding().extraViewForAd;
            Intrinsics.checkNotNullExpressionValue(view, "binding.extraViewForAd");
            Intrinsics.checkNotNullExpressionValue(bannerAdHeight, "bannerAdHeight");
            ViewUtils.applyBannerHeight(view, bannerAdHeight.intValue(), activity);
        }
        return Unit.INSTANCE;
    }
}
