package campaigns

import app.network.ApiService
import telsano.ItemDetailPayload
import java.util.concurrent.CancellationException

/**
 * Loads an item's point-back campaigns (api/v4/point_back_campaigns) for the item detail:
 * campaigns without a type are the app's own ("rakuma"), those typed "kaimawari" the shop-hopping
 * ones, numbered from 1 in the order given; the totals are the points and rate given back.
 */
class ItemDetailFetcher(private val service: ApiService) {
    suspend operator fun invoke(itemId: Long): Result<ItemDetailPayload> =
        runCatching { service.getTelsaNoCampaigns(itemId) }
            .map { response ->
                val kaimawari = response.campaigns.withIndex().filter { it.value.type == KAIMAWARI }
                ItemDetailPayload(
                    kaimawariId = kaimawari.firstOrNull()?.let { it.index + 1 } ?: 0,
                    kaimawariName = kaimawari.firstOrNull()?.value?.name.orEmpty(),
                    rakumaCount = response.campaigns.count { it.type == null },
                    kaimawariCount = kaimawari.size,
                    returnAmount = response.totalEarningPoints,
                    returnRate = response.totalTelsaNoRate,
                )
            }
            .onFailure { if (it is CancellationException) throw it }

    private companion object {
        const val KAIMAWARI = "kaimawari"
    }
}
