/*
 * Stand-in for Google Maps' MapView (play-services-maps, not served; a renderer): a plain view
 * where the map would be drawn.
 */
package com.google.android.gms.maps

import android.content.Context
import android.widget.FrameLayout

class MapView(context: Context) : FrameLayout(context)
