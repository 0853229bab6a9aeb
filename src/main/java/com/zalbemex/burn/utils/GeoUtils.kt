/*
 * Orders gym locations by straight-line distance in metres from the device's current fix or from a
 * given point. Without fine location permission, or when GPSTracker finds no location, the list
 * comes back in its original order. Each gym's coordinates are strings that are parsed for every
 * comparison.
 */
package com.zalbemex.burn.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.support.v4.app.ActivityCompat
import com.zalbemex.burn.models.LocationsModel
import kotlin.jvm.JvmStatic

object GeoUtils {

    @JvmStatic
    fun sortByDistanceToUserLocation(locations: List<LocationsModel>, context: Context): List<LocationsModel> {
        if (!hasLocationPermission(context)) {
            return locations
        }

        val gpsTracker = GPSTracker(context)
        val currentLocation = gpsTracker.getLocation()

        return if (currentLocation != null) {
            sortByDistanceToLocation(locations, currentLocation.latitude, currentLocation.longitude)
        } else { // No location found, return unordered
            locations
        }
    }

    @JvmStatic
    fun sortByDistanceToLocation(locations: List<LocationsModel>, userLatitude: Double, userLongitude: Double): List<LocationsModel> {
        // sortedBy returns a new list and is stable, so gyms at equal distance keep their input
        // order.
        return locations.sortedBy { location ->
            distanceBetween(userLatitude, userLongitude, location.latitude, location.longitude)
        }
    }

    private fun distanceBetween(userLatitude: Double, userLongitude: Double, gymLatitude: String, gymLongitude: String): Float {
        // An empty coordinate becomes 0.0, e.g. latitude "" and longitude "10.5" is measured as
        // the point (0.0, 10.5). A non-numeric string throws NumberFormatException.
        val gymLatitudeDouble = if (gymLatitude.isNotEmpty()) java.lang.Double.valueOf(gymLatitude) else 0.0
        val gymLongitudeDouble = if (gymLongitude.isNotEmpty()) java.lang.Double.valueOf(gymLongitude) else 0.0

        val results = FloatArray(3)

        // Location.distanceBetween writes the distance in metres to results[0]; the array has room
        // for the two bearings it may also write.
        Location.distanceBetween(userLatitude, userLongitude,
                gymLatitudeDouble, gymLongitudeDouble, results)

        return results.first()
    }

    private fun hasLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
