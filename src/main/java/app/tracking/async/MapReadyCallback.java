/*
 * Prepares the track detail map once Google Maps reports it ready. It stores the map on the
 * screen, disables the map toolbar, applies a dark or light style, and starts adding the path
 * polylines on the IO dispatcher. It then fits the camera to a latitude range and a longitude span
 * that may cross the 180° meridian, sized to the map view or to a fixed size when the view reports
 * neither width nor height.
 */
package app.tracking.async;

import com.example.step.ui.tracking.TrackDetailFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import app.heightpicker.DistanceFormatter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MapStyleOptions;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import utils.AppUtils;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final TrackDetailFragment fragment;

    public MapReadyCallback(TrackDetailFragment trackDetailFragment) {
        this.fragment = trackDetailFragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        TrackDetailFragment detailFragment = this.fragment;
        int defaultValue = TrackDetailFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        // Stored first so later handlers such as MapThemeToggleClick can reach the map.
        detailFragment.mapHelper = googleMap;
        UiSettings uiSettings = googleMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setMapToolbarEnabled(false);
        }
        // The style is applied only when DistanceFormatter.isAlive returns true for the screen;
        // isDarkMode picks the dark or light raw style.
        if (DistanceFormatter.isAlive(detailFragment)) {
            MapStyleOptions mapStyle = AppUtils.isDarkMode(detailFragment) ? MapStyleOptions.loadRawResourceStyle(detailFragment, R.raw.map_style_dark) : MapStyleOptions.loadRawResourceStyle(detailFragment, R.raw.map_style_light);
            googleMap.setMapStyle(mapStyle);
        }
        if (detailFragment.polylineList != null) {
            // Polylines are added in a lifecycle-bound coroutine on the IO dispatcher while the
            // camera fitting below continues on this thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, AddAllPolylinesCoroutineKt.addAllPolylinesBlock(detailFragment));
        }
        // The latitude range starts inverted so the first point sets both ends; NaN in west marks
        // that no longitude has been seen yet.
        double minLatitude = Double.POSITIVE_INFINITY;
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double west = Double.NaN;
        double east = west;
        Collection collection = detailFragment.polylineList;
        if (collection == null) {
            // An unset path list throws UninitializedPropertyAccessException here; an empty list
            // leaves the camera untouched.
            Intrinsics.throwUninitializedPropertyAccessException("pathPoints");
            throw null;
        }
        if (!collection.isEmpty()) {
            List list = detailFragment.polylineList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pathPoints");
                throw null;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                LatLng latLng = (LatLng) iterator.next();
                minLatitude = Math.min(minLatitude, latLng.latitude);
                maxLatitude = Math.max(maxLatitude, latLng.latitude);
                double longitude = latLng.longitude;
                if (Double.isNaN(west)) {
                    west = longitude;
                } else {
                    // When west <= east the span is a plain interval; otherwise it wraps past
                    // 180°, and a longitude is inside if it is at least west or at most east.
                    boolean outside = west <= east ? !(west <= longitude && longitude <= east) : !(west <= longitude || longitude <= east);
                    if (!outside) {
                        continue;
                    }
                    // Widen the longitude span on whichever side is nearer around the circle
                    double degrees = 360;
                    // Example: after a first point at 170 both ends are 170; a point at -170 gives
                    // west distance (170+170+360)%360 = 340 and east distance (-170-170+360)%360 =
                    // 20, so east becomes -170 and the span crosses the meridian, 20° wide.
                    if (((west - longitude) + degrees) % degrees < ((longitude - east) + degrees) % degrees) {
                        west = longitude;
                        continue;
                    }
                }
                // The first point also lands here, so it sets east equal to west.
                east = longitude;
            }
            // Only when both sizes are zero or less does the update use a fixed 650 by 450 pixel
            // target with 100 pixels padding; passing an explicit size lets newLatLngBounds work
            // before layout.
            if (detailFragment.getBinding().mapView.getWidth() <= 0 && detailFragment.getBinding().mapView.getHeight() <= 0) {
                Preconditions.checkState(!Double.isNaN(west), "no included points");
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLatitude, west), new LatLng(maxLatitude, east)), 650, 450, 100);
                GoogleMap map = detailFragment.mapHelper;
                if (map != null) {
                    map.moveCamera(cameraUpdate);
                    return;
                }
                return;
            }
            Preconditions.checkState(!Double.isNaN(west), "no included points");
            CameraUpdate sizedCameraUpdate = CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLatitude, west), new LatLng(maxLatitude, east)), detailFragment.getBinding().mapView.getWidth(), detailFragment.getBinding().mapView.getHeight(), 100);
            GoogleMap currentMap = detailFragment.mapHelper;
            if (currentMap != null) {
                currentMap.moveCamera(sizedCameraUpdate);
            }
        }
    }
}
