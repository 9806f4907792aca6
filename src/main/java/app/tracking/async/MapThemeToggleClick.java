/*
 * Toggles the track detail map between normal and satellite display on click, swaps the toggle
 * icon to match, then redraws the map view.
 */
package app.tracking.async;

import android.view.View;
import android.widget.ImageView;

import com.example.step.ui.tracking.TrackDetailFragment;

import app.heightpicker.DistanceFormatter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class MapThemeToggleClick extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public MapThemeToggleClick(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for invoke (View param)
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        GoogleMap map = this.fragment.mapHelper;
        // A missing map counts as not normal, so the else branch runs and only the icon changes;
        // type 1 is GoogleMap.MAP_TYPE_NORMAL.
        boolean isNormalMap = false;
        if (map != null) {
            int mapType = map.getMapType();
            if (mapType == 1) {
                isNormalMap = true;
            }
        }

        // From normal the map switches to satellite and the icon becomes ic_gps; from any other
        // type, satellite included, it returns to normal with the ic_satellite icon.
        if (isNormalMap) {
            GoogleMap satelliteMap = this.fragment.mapHelper;
            if (satelliteMap != null) {
                satelliteMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
            ImageView imageView = this.fragment.getBinding().icMapTheme;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.icMapTheme");
            DistanceFormatter.setImage(imageView, R.drawable.ic_gps, this.fragment);
        } else {
            GoogleMap normalMap = this.fragment.mapHelper;
            if (normalMap != null) {
                normalMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            ImageView themeIcon = this.fragment.getBinding().icMapTheme;
            Intrinsics.checkNotNullExpressionValue(themeIcon, "binding.icMapTheme");
            DistanceFormatter.setImage(themeIcon, R.drawable.ic_satellite, this.fragment);
        }
        // invalidate asks the map view to redraw with the new type.
        this.fragment.getBinding().mapView.invalidate();
        return Unit.INSTANCE;
    }
}
