/*
 * Stand-in for play-services-location's fused location client, which needs Google Play services
 * (absent under Robolectric and on devices without them): fixes come from the device's GPS
 * provider through LocationManager, as a test or the start feeds them, and reach the callback as
 * a LocationResult.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class DeviceLocationClient(context: Context) {
    private val manager = context.getSystemService(LocationManager::class.java)
    private var listener: LocationListener? = null

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(callback: LocationCallback, looper: Looper) {
        removeLocationUpdates()
        listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
            .also { manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, it, looper) }
    }

    fun removeLocationUpdates() {
        listener?.let { manager.removeUpdates(it) }
        listener = null
    }
}
