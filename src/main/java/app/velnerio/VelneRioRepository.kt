/*
 * Fetches campaign popup content from the API and keeps the id of the last popup seen in a
 * DataStore. fetchVelneRio maps the response's velneRio object to CampaignPopupContent inside a
 * Result. getLastSeenId and saveLastSeenId read and replace the single stored state.
 */
package app.velnerio

import app.network.ApiService
import androidx.datastore.core.DataStore
import java.util.concurrent.CancellationException
import model.CampaignPopupContent
import model.CampaignPopupState
import logging.Logger
import kotlinx.coroutines.flow.first

class VelneRioRepository(
    private val frilService: ApiService,
    private val dataStore: DataStore<CampaignPopupState>,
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
            // Every failure is logged first; cancellation is then rethrown so the calling
            // coroutine still stops, and any other error comes back as a failed Result.
            Logger.error(it)
            if (it is CancellationException) {
                throw it
            }
        }
    }

    suspend fun getLastSeenId(): Int? {
        // first() takes one snapshot and does not keep watching for later changes.
        val state = dataStore.data.first()
        val lastSeenId = state.lastSeenId

        // -1 is the stored default for "nothing seen yet"
        if (lastSeenId == -1) {
            // A fresh store holds the serializer's default, so its -1 becomes null here, while a
            // stored 42 is returned as 42.
            return null
        }

        return lastSeenId
    }

    suspend fun saveLastSeenId(lastSeenId: Int) {
        runCatching {
            // Replaces the whole state, since it holds only this id. A failed write is only
            // logged, so callers get no signal.
            dataStore.updateData { CampaignPopupState(lastSeenId) }
        }.onFailure {
            Logger.w("Failed to update campaign popup preferences. $it")
        }
    }

}
