/*
 * A suspend transform that returns a copy of the preferences with only purchaseRequestRequired
 * replaced by the stored flag.
 */
package app.garravio

import app.itemdetail.DefaultAddItemPreferences

class FlagLambda(private val purchaseRequestRequired: Boolean) : suspend (DefaultAddItemPreferences) -> DefaultAddItemPreferences {
    override suspend fun invoke(it: DefaultAddItemPreferences): DefaultAddItemPreferences {
        return it.copy(purchaseRequestRequired = purchaseRequestRequired)
    }
}
