package app.telsano

import app.constants.AppServices
import app.network.ApiService
import app.network.FrilApi
import kotlinx.coroutines.withContext

class TelsaNoRepository(
    private val frilService: ApiService,
    private val frilGuestService: FrilApi
) {
    /**
     * The call runs on AppServices.io. Failures from the network call or the mapper are
     * returned as a failed Result instead of being thrown.
     */
    suspend fun fetchCampaigns(memberId: Long) = withContext(AppServices.io) {
        runCatching {
            TelsaNoMapper.toTelsaNoState(frilService.getTelsaNoCampaigns(memberId))
        }
    }

    /**
     * This is the same as fetchCampaigns but goes through the guest API client.
     */
    suspend fun fetchGuestCampaigns(memberId: Long) = withContext(AppServices.io) {
        runCatching {
            TelsaNoMapper.toTelsaNoState(frilGuestService.getTelsaNoCampaigns(memberId))
        }
    }
}
