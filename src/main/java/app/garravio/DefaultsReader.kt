package app.garravio

import app.itemdetail.DefaultAddItemPreferences

class DefaultsReader {
    suspend fun read(
        prefs: B2.e_2,
        defaults: DefaultAddItemPreferences,
    ): DefaultAddItemPreferences {
        // Each id comes from its own stored key. The purchase flag is read through c() with no
        // key.
        return DefaultAddItemPreferences(
            carrierId = prefs.d(
                "default_carriage_id"
            ),
            deliveryMethodId = prefs.d(
                "default_delivery_method_id"
            ),
            shipDateId = prefs.d(
                "default_delivery_date_id"
            ),
            requestPurchaseFlag = prefs.c()
        )
    }
}
