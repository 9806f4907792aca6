/*
 * Stand-in for Google Maps' GoogleMap and its helpers (play-services-maps, not served; a
 * renderer): it keeps what the app adds (polylines, markers, map type, style, the camera's
 * bounds) and draws nothing.
 */
package com.google.android.gms.maps

import android.content.Context
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Stores what is added and draws nothing, unlike the real renderer.
 */
class GoogleMap {
    val polylines = mutableListOf<Polyline>()
    val markers = mutableListOf<Marker>()
    var mapType = MAP_TYPE_NORMAL
    var style: MapStyleOptions? = null
        private set
    var cameraBounds: LatLngBounds? = null
        private set
    val uiSettings = UiSettings()

    fun addPolyline(options: PolylineOptions) = Polyline(this, options.points.toList()).also { polylines += it }

    fun addMarker(options: MarkerOptions) = Marker(options.position).also { markers += it }

    fun clear() {
        polylines.clear()
        markers.clear()
    }

    /**
     * Always true here; the real method returns false when the style fails to parse.
     */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        return true
    }

    fun moveCamera(update: CameraUpdate) {
        cameraBounds = update.bounds
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }
}

class UiSettings {
    var isMapToolbarEnabled = true
}

class CameraUpdate(val bounds: LatLngBounds)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate(bounds)
}
