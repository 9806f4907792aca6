/*
 * Stand-in for Google Maps' polyline classes (play-services-maps, not served; a renderer): the
 * points of a line on the map stand-in.
 */
package com.google.android.gms.maps.model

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
