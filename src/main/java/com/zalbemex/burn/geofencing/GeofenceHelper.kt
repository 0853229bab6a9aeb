/*
 * Builds one circular geofence around the member's current location and registers it with the
 * Google Play services geofencing client, which delivers transitions to GeofenceBroadcastReceiver.
 * enqueueGeofences takes the coordinates from ConfigurationsModel, saves them in shared
 * preferences and fills the shared list, and addGeofences then registers whatever that list holds.
 * reregisterGeofence rebuilds the geofence from the saved coordinates, without needing the model,
 * but only when the saved "added" flag shows that an earlier registration succeeded. The list and
 * the PendingIntent live in this object and are shared across calls, so one of the two
 * list-filling methods has to run before addGeofences.
 */
package com.zalbemex.burn.geofencing

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.support.v4.app.ActivityCompat

import com.zalbemex.burn.R
import com.zalbemex.burn.models.ConfigurationsModel
import com.zalbemex.burn.utils.Utility
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import timber.log.Timber

object GeofenceHelper {

    /**
     * Created on first use and reused by every later addGeofences call, so each registration goes
     * through the same PendingIntent.
     */
    private var mGeofencePendingIntent: PendingIntent? = null
    private val GEOFENCE_RADIUS_IN_METERS: Float = 500.0F // 0.5 km
    /**
     * 1 minute converted to milliseconds gives 60000.
     */
    private val GEOFENCE_DWELL_TIME_MS: Int = TimeUnit.MINUTES.toMillis(1).toInt() // 1 minute
    /**
     * Holds at most one geofence, because both methods that fill it clear it first.
     */
    private val mGeofenceList : MutableList<Geofence> = mutableListOf()
    private val GEOFENCES_ADDED_KEY = "geofences_registered"
    private val LAST_GEOFENCE_LATITUDE = "last_geofence_latitude"
    private val LAST_GEOFENCE_LONGITUDE = "last_geofence_longitude"

    @JvmStatic
    fun enqueueGeofences(context: Context, model: ConfigurationsModel) {
        mGeofenceList.clear()
        mGeofenceList.add(getGeofence(context, model))
    }

    @JvmStatic
    private fun getGeofence(context: Context, model: ConfigurationsModel) : Geofence {
        val key: String
        // Uses the multi-location id unless its saved value is "-1" (compared ignoring case); in
        // that case it falls back to the primary location id.
        if (!Utility.getSharedPrefStringData(context, "KEY_MULTILOCATION_ID").equals("-1", true)) {
            key = "KEY_MULTILOCATION_ID"
        } else {
            key = "PRIMARYLOCATIONID"
        }

        val locationId = Utility.getSharedPrefStringData(context, key)
        val latitude = Utility.getLatitude(locationId, model)
        val longitude = Utility.getLongitude(locationId, model)

        Timber.d("lat=${latitude}, long=${longitude}")

        // Saved as strings so that reregisterGeofence can rebuild the same region later without a
        // ConfigurationsModel.
        Utility.setSharedPrefStringData(context, LAST_GEOFENCE_LATITUDE, latitude.toString())
        Utility.setSharedPrefStringData(context, LAST_GEOFENCE_LONGITUDE, longitude.toString())

        return build(context,latitude, longitude)
    }

    /**
     * The request id is always the app name, so every geofence built here has the same id.
     */
    private fun build(context: Context, latitude: Double, longitude: Double) : Geofence {
        return Geofence.Builder()
            // Set the request ID of the geofence. This is a string to identify this
            // geofence.
            .setRequestId(Utility.getResourcesString(context, R.string.app_name))
            // Set the circular region of this geofence.
            .setCircularRegion(latitude, longitude, GEOFENCE_RADIUS_IN_METERS)
            .setLoiteringDelay(GEOFENCE_DWELL_TIME_MS)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build()

    }

    fun reregisterGeofence(context: Context) {
        if (!isLocationPermissionGranted(context)) {
            return
        }

        // Does nothing unless an earlier addGeofences call finished successfully.
        if (!getGeofencesAdded(context)) {
            return
        }

        // The flag is cleared first and is set back to true only when addGeofences succeeds, so an
        // early return or a failed add leaves it false.
        updateGeofencesAdded(context, false)

        val latitude = Utility.getSharedPrefStringData(context, LAST_GEOFENCE_LATITUDE)
        val longitude = Utility.getSharedPrefStringData(context, LAST_GEOFENCE_LONGITUDE)

        // A blank value, or a "0.0"/"0.0" pair (for example when both coordinates resolved to 0.0
        // and were saved that way), counts as no saved location.
        if (latitude.isBlank() || longitude.isBlank() || (latitude == "0.0" && longitude == "0.0")) {
            return
        }

        mGeofenceList.clear()
        mGeofenceList.add(build(context, latitude.toDouble(), longitude.toDouble()))

        addGeofences(context)
    }

    @JvmStatic
    fun isLocationPermissionGranted(context: Context) : Boolean {
        return (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    @JvmStatic
    fun getGeofencesAdded(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(GEOFENCES_ADDED_KEY, false)
    }

    @JvmStatic
    fun updateGeofencesAdded(context: Context, added: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(GEOFENCES_ADDED_KEY, added).apply()
    }

    @JvmStatic
    fun getGeofencingRequest(): GeofencingRequest {
        val builder = GeofencingRequest.Builder()

        // The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
        // GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
        // is already inside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)

        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(mGeofenceList)

        // Return a GeofencingRequest.
        return builder.build()
    }

    @JvmStatic
    fun addGeofences(context: Context) {
        val client = LocationServices.getGeofencingClient(context)
        // The request is built from whatever the list holds at the moment of the call.
        var task : Task<Void>? = client?.addGeofences(getGeofencingRequest(), getGeofencePendingIntent(context))

        task?.addOnCompleteListener {
            if (it.isSuccessful) {
                updateGeofencesAdded(context, true)
            } else {
                logError(context, it)
            }
        }
    }

    /**
     * Turns the failed task's exception into readable text through GeofenceErrorMessages.
     */
    private fun logError(context: Context, it: Task<Void>) {
        val errorMessage = GeofenceErrorMessages.getErrorString(context, it.getException())
        Timber.e("Failed to remove geofence: %s", errorMessage)
    }

    private fun getGeofencePendingIntent(context: Context): PendingIntent {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent!!
        }
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        // Request code 0 together with FLAG_UPDATE_CURRENT keeps the same intent identity across
        // registrations, and FLAG_MUTABLE lets the system add the geofencing event extras when it
        // fires.
        mGeofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        return mGeofencePendingIntent!!
    }

}
