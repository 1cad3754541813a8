package util

import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.misaren.base.BaseApp
import java.io.IOException
import java.util.Locale

/**
 * The address at this location from the framework's Geocoder; null when it finds none or fails.
 * It may block on the network, so call it off the main thread.
 */
@Suppress("DEPRECATION")
fun Location.getSystemLocationAddress(): Address? {
    if (!Geocoder.isPresent()) return null
    return try {
        Geocoder(BaseApp.context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    }
}
