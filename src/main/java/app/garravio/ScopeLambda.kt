/*
 * A suspend transform that returns a copy of the preferences with only deliveryMethodId replaced
 * by the stored id.
 */
package app.garravio

import app.itemdetail.DefaultAddItemPreferences

class ScopeLambda(private val deliveryMethodId: Int) : suspend (DefaultAddItemPreferences) -> DefaultAddItemPreferences {
    override suspend fun invoke(it: DefaultAddItemPreferences): DefaultAddItemPreferences {
        return it.copy(deliveryMethodId = deliveryMethodId)
    }
}
