/*
 * Turns location-update broadcasts into analytics events. An intent with the PROCESS_UPDATES
 * action and a LocationResult payload sends one non-action location event for each location it
 * contains.
 */
package com.valvilio.tech.mobile.analytics.geo.receiver

import analytics2.Event
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import app.location.LocationModel

internal class LocationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A missing action, result or location list ends the call silently, and any other action
        // is ignored.
        val action = intent?.action ?: return // sanity checks

        // Payload data: LocationResult
        val result =
            LocationResult.extractResult(intent) ?: return // sanity checks

        val locations = result.locations ?: return // sanity checks

        when (action) {
            "com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES" -> {
                for (loc in locations) {
                    val model = LocationModel.Factory.fromLocation(loc, isAction = false)
                    Event.locationEvent(model).send()
                }
            }
        }
    }
}
