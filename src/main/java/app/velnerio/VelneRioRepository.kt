package app.velnerio

import app.network.ApiService
import applog.AppLogger
import datastore.DataStoreHandle
import flow.first
import java.util.concurrent.CancellationException
import model.CampaignPopupContent
import model.CampaignPopupState

class VelneRioRepository(
    private val frilService: ApiService,
    private val dataStore: DataStoreHandle<CampaignPopupState>,
) {

    suspend fun fetchVelneRio(campaignId: Int?): Result<CampaignPopupContent?> {
        return runCatching {
            // A missing velneRio in the response gives a successful null, not a failure.
            frilService.getVelneRio(campaignId).velneRio?.run {
                CampaignPopupContent(
                    id = id,
                    bannerURL = imageUrl,
                    linkURL = url,
                    shouldOpenInBrowser = openWithExternalBrowser,
                )
            }
        }.onFailure {
            AppLogger.error(it)
            // runCatching also catches cancellation; rethrowing keeps coroutine cancellation
            // working instead of turning it into a failed Result.
            if (it is CancellationException) {
                throw it
            }
        }
    }

    suspend fun getLastSeenId(): Int? {
        // Reads only the current stored state; later updates are not observed.
        val state = dataStore.flow.first()
        val lastSeenId = state.lastSeenId

        // -1 is the stored default for "nothing seen yet"
        if (lastSeenId == -1) {
            return null
        }

        return lastSeenId
    }

    /**
     * Write failures are logged and swallowed, so callers never see an exception and cannot tell
     * whether the save took effect.
     */
    suspend fun saveLastSeenId(lastSeenId: Int) {
        runCatching {
            dataStore.updateData { CampaignPopupState(lastSeenId) }
        }.onFailure {
            AppLogger.warn("Failed to update campaign popup preferences. $it")
        }
    }

}
