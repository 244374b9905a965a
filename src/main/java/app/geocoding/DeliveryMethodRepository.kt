package app.geocoding

import app.component.BaseApplication
import app.constants.AppServices
import app.listing4.Carriage
import app.listing4.SearchCriteria
import logging.Logger
import app.network.ApiService
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList

class DeliveryMethodRepository(
    private val deliveryMethodProvider: DeliveryMethodContext,
    private val frilService: ApiService,
) : app.delivery.DeliveryMethodRepository {

    class DeliveryMethodContext(val context: BaseApplication)

    private suspend fun loadDeliveryMethods(): List<SearchCriteria> {
        /**
         * The error is logged and rethrown, so callers' runCatching turns it into a failed Result.
         */
        return runCatching { frilService.getDeliveryMethods() }
            .getOrElse { exception ->  Logger.logError(exception); throw exception }
            .run {
                methods.map { SearchCriteria(it.id, it.name, it.description, it.imageUrl, it.excludesCarriage, it.includesCarriage, it.isCompensated, it.isAnonymous) }
            }
            .toMutableList()
            // The fallback method (id 12) always follows the server's methods
            .apply { add(SearchCriteria(12, deliveryMethodProvider.context.getString(R.string.back_error_ordering_body), sale = true, freeShipping = true)) }
            .also { cachedMethods = it }
    }

    private var cachedMethods: List<SearchCriteria>? = null

    override suspend fun findById(methodId: Int): Result<SearchCriteria> = runCatching {
        // The flow emits exactly one list, so toList().flatten() just returns it; a network load
        // runs on AppServices.io. The cache is filled only after a successful load, so a
        // failed load is retried on the next call.
        val allDeliveryMethods: List<SearchCriteria> = flow { cachedMethods?.also { emit(it) } ?: emit(loadDeliveryMethods()) }.flowOn(AppServices.io).toList().flatten()
        // An unknown id yields a fresh id-12 entry instead of a failure.
        // The method id is SearchCriteria's bits, compared through copy.
        allDeliveryMethods.find { it == it.copy(bits = methodId) }
            ?: SearchCriteria(12, deliveryMethodProvider.context.getString(R.string.back_error_ordering_body), sale = true, freeShipping = true)
    }

    override suspend fun filterByCarriage(carriage: Carriage): Result<List<SearchCriteria>> = runCatching {
        val allDeliveryMethods: List<SearchCriteria> = flow { cachedMethods?.also { emit(it) } ?: emit(loadDeliveryMethods()) }.flowOn(AppServices.io).toList().flatten()
        // Only carriage ids 2 and 1 match anything; any other id gives an empty list.
        allDeliveryMethods.filter { (carriage.getId() == 2 && it.sale) || (carriage.getId() == 1 && it.freeShipping) }
    }
}
