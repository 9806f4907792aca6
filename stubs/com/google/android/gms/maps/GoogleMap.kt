/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps, not served; a renderer): it keeps the
 * polylines the app adds and draws nothing.
 */
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap {
    val polylines = mutableListOf<Polyline>()

    fun addPolyline(options: PolylineOptions) = Polyline(this, options.points.toList()).also { polylines += it }

    fun clear() = polylines.clear()
}
