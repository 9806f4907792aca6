/*
 * Stand-in for Google Maps' MapView (play-services-maps, not served; a renderer): a plain grey
 * view where the map would be drawn; its map keeps what the app adds.
 */
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap()

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    fun onCreate(state: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(state: Bundle) {}
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
