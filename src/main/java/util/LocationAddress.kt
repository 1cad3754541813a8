package util

import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.misaren.base.BaseApp
import java.io.IOException
import java.util.Locale

/** The framework's Geocoder, made once for the app. */
val systemGeocoder: Geocoder by lazy { Geocoder(BaseApp.context, Locale.getDefault()) }

/**
 * The address at this location from the framework's Geocoder; null when it finds none or fails.
 * It waits for the geocoder's answer.
 */
@Suppress("DEPRECATION")
fun Location.getSystemLocationAddress(): Address? {
    // Without a geocoder service on the device, the lookup is skipped and null is returned.
    if (!Geocoder.isPresent()) return null
    return try {
        // This asks for at most one result; a null or empty list both give null.
        systemGeocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    }
}
