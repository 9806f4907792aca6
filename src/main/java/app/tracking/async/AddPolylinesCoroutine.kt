/*
 * Redraws the first path segment of a CurrentTrackDetail as one polyline on its map. The memory
 * check comes first: under low memory the map is cleared and handleLowMemory runs instead of
 * drawing. Otherwise the old polyline is removed, the first segment is simplified through
 * pathHelper with pathSettings, and the result is added on the main dispatcher and stored back
 * into detail.polyline. Most exceptions are swallowed, so a failed redraw leaves the map without a
 * line rather than crashing.
 */
package app.tracking.async

import app.heightpicker.DistanceFormatter
import app.heightpicker.SharedState
import com.example.step.ui.tracking.CurrentTrackDetail
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPolylinesCoroutine(private val detail: CurrentTrackDetail) {

    suspend fun run() {
        // Skip drawing when the system reports low memory
        val memConfig = DistanceFormatter.getMemoryInfo(detail)
        // The map is cleared and handleLowMemory is called only when a map exists, and the method
        // returns without drawing in either case.
        if (memConfig.lowMemory) {
            withContext(Dispatchers.Main) {
                val map = detail.map
                if (map != null) {
                    map.clear()
                    detail.handleLowMemory()
                }
            }
            return
        }

        try {
            // Remove the previous polyline from the map
            val speedPoly = detail.polyline
            if (speedPoly != null) {
                try {
                    speedPoly.remove()
                } catch (ignored: Exception) {
                }
            }

            // Check if enough points to draw
            if (detail.pathSegments.isEmpty() || detail.pathSegments[0].size <= 1) {
                // This return comes after the old polyline was removed, so an empty path or a
                // single point leaves no line on the map.
                return
            }

            // Prepare new polyline data
            val pp = detail.pathHelper.simplifyPath(detail.pathSegments.get(0), detail.pathSettings)

            val options = PolylineOptions()
            options.color(SharedState.highlightColor)
            options.width(10f)
            // Only segment 0 is drawn, after simplification, with its points kept in order.
            options.addAll(pp)

            try {
                // The polyline is added on the main thread; if map is null, the field is set to
                // null.
                detail.polyline = withContext(Dispatchers.Main) {
                    detail.map?.addPolyline(options)
                }
            } catch (e: OutOfMemoryError) {
                withContext(Dispatchers.Main) {
                    detail.map?.clear()
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
