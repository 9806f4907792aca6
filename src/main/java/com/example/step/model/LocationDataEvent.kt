/*
 * Carries current and default distances plus nested lists of map points for drawing polylines.
 */
package com.example.step.model

import com.google.android.gms.maps.model.LatLng

data class LocationDataEvent(
    var currentDistance: Double,
    var defaultDistance: Double,
    var polyLines: MutableList<MutableList<LatLng>>
)
