package app.tracking.async;

import android.os.RemoteException;

import com.example.step.ui.tracking.TrackDetailFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import a3.RuntimeRemoteException;
import androidx.activity.LifecycleOwnerKt;
import app.heightpicker.DistanceFormatter;
import b9.OnMapReadyCallback;
import c9.IGoogleMapDelegate;
import c9.IUiSettingsDelegate;
import d9.MapStyleOptions;
import f8.Preconditions;
import g9.CameraUpdateFactory;
import j3.Intrinsics;
import k1.GoogleMap;
import n7.BuildersKt;
import n7.CameraUpdate;
import p8.UiSettings;
import app.scheduler.Dispatchers;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/**
 * Runs once the map is ready. It stores the map on the fragment, sets UI options and a day or
 * night style, starts drawing the path, and fits the camera to the path bounds.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    public final TrackDetailFragment fragment;

    public MapReadyCallback(TrackDetailFragment trackDetailFragment) {
        this.fragment = trackDetailFragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        TrackDetailFragment detailFragment = this.fragment;
        int defaultValue = TrackDetailFragment.DEFAULT_VALUE;
        Intrinsics.f(detailFragment, "this$0");
        // Stored first so that the polyline coroutine and later steps that read mapHelper find
        // this map.
        detailFragment.mapHelper = googleMap;
        UiSettings uiSettings = googleMap.i();
        if (uiSettings != null) {
            try {
                ((IUiSettingsDelegate) uiSettings.y).z1();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        if (DistanceFormatter.isAlive(detailFragment)) {
            // Masking uiMode with 48 keeps the night bits, and 32 means night is on, so dark mode
            // gets the dark style.
            MapStyleOptions mapStyle = (detailFragment.getResources().getConfiguration().uiMode & 48) == 32 ? MapStyleOptions.x(detailFragment, R.raw.map_style_dark) : MapStyleOptions.x(detailFragment, R.raw.map_style_light);
            try {
                ((IGoogleMapDelegate) googleMap.x).v1(mapStyle);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Drawing is launched only when a path list is set. The bounds step below still requires
        // one.
        if (detailFragment.polylineList != null) {
            BuildersKt.j(LifecycleOwnerKt.q(detailFragment), Dispatchers.b, 0, new AddAllPolylinesCoroutine(detailFragment, null), 2);
        }
        // The bounds start empty. A west of NaN means no longitude has been seen yet.
        double minLatitude = Double.POSITIVE_INFINITY;
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double west = Double.NaN;
        double east = west;
        Collection collection = detailFragment.polylineList;
        // A null path list never gets past this point, because the next line throws.
        if (collection == null) {
            Intrinsics.m("pathPoints");
            throw null;
        }
        // An empty path leaves the camera where it is.
        if (!collection.isEmpty()) {
            List list = detailFragment.polylineList;
            if (list == null) {
                Intrinsics.m("pathPoints");
                throw null;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                LatLng latLng = (LatLng) iterator.next();
                minLatitude = Math.min(minLatitude, latLng.x);
                maxLatitude = Math.max(maxLatitude, latLng.x);
                double longitude = latLng.y;
                if (Double.isNaN(west)) {
                    west = longitude;
                } else {
                    // When west <= east the span is a plain interval. Otherwise it crosses the
                    // 180° line and covers west..180 plus -180..east.
                    boolean outside = west <= east ? !(west <= longitude && longitude <= east) : !(west <= longitude || longitude <= east);
                    if (!outside) {
                        continue;
                    }
                    // Widen the longitude span on whichever side is nearer around the circle
                    double degrees = 360;
                    // Example: west 170, east 175 and point -178 give 348 to the west and 7 to the
                    // east, so east becomes -178 and the span wraps across 180°.
                    if (((west - longitude) + degrees) % degrees < ((longitude - east) + degrees) % degrees) {
                        west = longitude;
                        continue;
                    }
                }
                east = longitude;
            }
            // The view reports no size before layout, so a fixed 650x450 is used then. Both sides
            // must be <= 0 for this path.
            if (detailFragment.getBinding().mapView.getWidth() <= 0 && detailFragment.getBinding().mapView.getHeight() <= 0) {
                // The first point always sets west, so this check holds for any non-empty list.
                Preconditions.m(!Double.isNaN(west), "no included points");
                CameraUpdate cameraUpdate = CameraUpdateFactory.l(new LatLngBounds(new LatLng(minLatitude, west), new LatLng(maxLatitude, east)), 650, 450);
                GoogleMap map = detailFragment.mapHelper;
                if (map != null) {
                    map.e(cameraUpdate);
                    return;
                }
                return;
            }
            Preconditions.m(!Double.isNaN(west), "no included points");
            // Once the view is measured, its real width and height are used.
            CameraUpdate sizedCameraUpdate = CameraUpdateFactory.l(new LatLngBounds(new LatLng(minLatitude, west), new LatLng(maxLatitude, east)), detailFragment.getBinding().mapView.getWidth(), detailFragment.getBinding().mapView.getHeight());
            GoogleMap currentMap = detailFragment.mapHelper;
            if (currentMap != null) {
                currentMap.e(sizedCameraUpdate);
            }
        }
    }
}
