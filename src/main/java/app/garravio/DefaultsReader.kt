/*
 * Reads the four add-item defaults out of a SharedPreferencesView and returns them as a new
 * DefaultAddItemPreferences, falling back to the given defaults for each value on its own.
 */
package app.garravio

import androidx.datastore.migrations.SharedPreferencesView
import app.itemdetail.DefaultAddItemPreferences

class DefaultsReader {
    /**
     * The ids are read as ints and the purchase-request flag as a boolean. Each key must match the
     * name and type used when it was stored.
     */
    suspend fun read(
        prefs: SharedPreferencesView,
        defaults: DefaultAddItemPreferences,
    ): DefaultAddItemPreferences {
        // Each value comes from its own stored key; a missing key keeps the current value.
        return DefaultAddItemPreferences(
            carriageId = prefs.getInt(
                "default_carriage_id", defaults.carriageId
            ),
            deliveryMethodId = prefs.getInt(
                "default_delivery_method_id", defaults.deliveryMethodId
            ),
            deliveryDateId = prefs.getInt(
                "default_delivery_date_id", defaults.deliveryDateId
            ),
            purchaseRequestRequired = prefs.getBoolean(
                "purchase_request_required", defaults.purchaseRequestRequired
            )
        )
    }
}
