/*
 * Stand-in for Google Maps' model classes (play-services-maps, not served; a renderer): lines,
 * markers, bounds and styles as values kept on the map stand-in.
 */
package com.google.android.gms.maps.model

import android.content.Context
import com.google.android.gms.maps.GoogleMap

class Polyline(private val map: GoogleMap, val points: List<LatLng>) {
    fun remove() {
        map.polylines.remove(this)
    }
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var color = 0
        private set
    var width = 0f
        private set

    fun color(color: Int) = apply { this.color = color }

    fun width(width: Float) = apply { this.width = width }

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }
}

class Marker(val position: LatLng?)

class BitmapDescriptor

object BitmapDescriptorFactory {
    @JvmStatic
    fun defaultMarker() = BitmapDescriptor()
}

class MarkerOptions {
    var position: LatLng? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?) = this
}

class LatLngBounds(val southwest: LatLng, val northeast: LatLng)

/** A map style: the JSON text of a raw resource. */
class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
