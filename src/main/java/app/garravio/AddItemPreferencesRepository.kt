/*
 * Keeps the default add-item preferences in a DataStore, reading each field from the first
 * snapshot the data flow emits and writing changes through copy-based updateData calls. Carriage
 * and delivery date ids use -1 for unset, and reading that value gives null. Update failures are
 * logged and not rethrown. clearPreferences resets all four fields.
 */
package app.garravio

import androidx.datastore.core.DataStore
import app.itemdetail.DefaultAddItemPreferences
import app.listing4.Carriage
import app.listing4.DeliveryDate
import kotlinx.coroutines.flow.first
import logging.Logger

class AddItemPreferencesRepository(
    private val dataStore: DataStore<DefaultAddItemPreferences>,
) {

    /**
     * Reads carriageId as a Carriage; an id fromId rejects is logged and yields null rather than
     * throwing.
     */
    suspend fun getBrand(): Carriage? {
        // -1 marks an unset id
        val id = dataStore.data.first().carriageId
        return if (id != -1) {
            runCatching {
                    Carriage.fromId(id)
                }
                .onFailure { Logger.logException(it) }
                .getOrNull()
        } else {
            null
        }
    }

    /**
     * Works like getBrand, but for deliveryDateId: -1 or an id that DeliveryDate.fromId rejects
     * gives null.
     */
    suspend fun getCategory(): DeliveryDate? {
        val id = dataStore.data.first().deliveryDateId
        return if (id != -1) {
            runCatching {
                    DeliveryDate.fromId(id)
                }
                .onFailure { Logger.logException(it) }
                .getOrNull()
        } else {
            null
        }
    }

    /**
     * Returns deliveryMethodId without checking it, so after clearPreferences callers receive -1,
     * not null.
     */
    suspend fun getSize(): Int {
        return dataStore.data.first().deliveryMethodId
    }

    suspend fun isEnabled(): Boolean {
        return dataStore.data.first().purchaseRequestRequired
    }

    suspend fun updateBrand(carriage: Carriage?) {
        try {
            dataStore.updateData {
                // A null carriage is stored as -1, so a later getBrand returns null.
                it.copy(carriageId = carriage?.getId() ?: -1)
            }
        } catch (t: Throwable) {
            Logger.error("Failed to update DefaultAddItemPreferences. $t")
        }
    }

    suspend fun updateCategory(deliveryDate: DeliveryDate?) {
        try {
            dataStore.updateData {
                it.copy(deliveryDateId = deliveryDate?.getId() ?: -1)
            }
        } catch (t: Throwable) {
            Logger.error("Failed to update DefaultAddItemPreferences. $t")
        }
    }

    suspend fun updateSize(size: Int) {
        try {
            dataStore.updateData {
                it.copy(deliveryMethodId = size)
            }
        } catch (t: Throwable) {
            Logger.error("Failed to update DefaultAddItemPreferences. $t")
        }
    }

    suspend fun updateFlag(isEnabled: Boolean) {
        try {
            dataStore.updateData {
                it.copy(purchaseRequestRequired = isEnabled)
            }
        } catch (t: Throwable) {
            Logger.error("Failed to update DefaultAddItemPreferences. $t")
        }
    }

    /**
     * Each call below runs its own updateData, so the four fields are reset one at a time and a
     * reader between calls can see a partly cleared state. A failed update is only logged, and the
     * remaining resets still run.
     */
    suspend fun clearPreferences() {
        updateBrand(null)
        updateSize(-1)
        updateCategory(null)
        updateFlag(false)
    }
}
