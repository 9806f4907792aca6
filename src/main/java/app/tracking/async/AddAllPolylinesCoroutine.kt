package app.tracking.async

import com.example.step.ui.tracking.TrackDetailFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.heightpicker.SharedState.highlightColor
import kotlinx.coroutines.CoroutineScope

suspend fun TrackDetailFragment.addAllPolylinesCoroutine() {
    try {
        val polylines = polylineList!!
        // An empty path draws nothing and adds no markers.
        if (polylines.isNotEmpty()) {
            // Markers use the raw path rather than the simplified one, so they stay on the
            // recorded first and last points.
            val start = polylines.first()
            val end = polylines.last()

            val simplifiedPolyline = unitConverter.simplifyPath(polylines, distanceThreshold)

            val polylineOptions = PolylineOptions().apply {
                color(highlightColor)
                width(10f)
                addAll(simplifiedPolyline) // Add the whole simplified polyline at once
            }

            // Add the polyline to the map on the main thread
            withContext(Dispatchers.Main) {
                // OutOfMemoryError is an Error, not an Exception, so the outer catch would miss
                // it; it is handled here instead.
                try {
                    mapHelper?.addPolyline(polylineOptions)

                    // Add markers on the main thread
                    mapHelper?.addMarker(MarkerOptions().apply {
                        position(start)
                        icon(BitmapDescriptorFactory.defaultMarker())
                    })
                    mapHelper?.addMarker(MarkerOptions().apply { position(end) })
                } catch (e: OutOfMemoryError) {
                    // Handle out of memory by clearing the map
                    withContext(Dispatchers.Main) {
                        mapHelper?.clear()
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions are ignored
    }
}

/** The drawing as a launch block. */
fun addAllPolylinesBlock(fragment: TrackDetailFragment): suspend CoroutineScope.() -> Unit = { fragment.addAllPolylinesCoroutine() }
