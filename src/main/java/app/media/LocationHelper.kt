package app.media

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.misaren.base.BaseApp

/**
 * The device's location from the framework's LocationManager, GPS first, then the network.
 */
object LocationHelper {
    /**
     * Hands one location to onLocation: the last known one when there is one, else the next
     * update. It gets null when no provider is on or the location permission is missing.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(onLocation: (Location?) -> Unit) {
        val manager = BaseApp.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is used whenever it is enabled. The network provider is used only when GPS is off.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            onLocation(null)
            return
        }
        try {
            // A last known fix is handed over whatever its age, and no update is requested then.
            val last = manager.getLastKnownLocation(provider)
            if (last != null) {
                onLocation(last)
                return
            }
            // A 0 ms and 0 m threshold delivers the first fix as soon as it comes, on the main
            // thread.
            manager.requestLocationUpdates(provider, 0L, 0f, object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // The listener is removed before the callback so onLocation gets only one
                    // location.
                    manager.removeUpdates(this)
                    onLocation(location)
                }
            }, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // A missing permission surfaces here as SecurityException and is reported as null.
            onLocation(null)
        }
    }
}
