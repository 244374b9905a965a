package app.delivery

import app.listing4.Carriage
import app.listing4.SearchCriteria

/**
 * The delivery methods a listing can choose from; app.geocoding.DeliveryMethodRepository reads them
 * from the app's resources.
 */
interface DeliveryMethodRepository {
    suspend fun findById(methodId: Int): Result<SearchCriteria>

    suspend fun filterByCarriage(carriage: Carriage): Result<List<SearchCriteria>>
}
