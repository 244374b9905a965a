/*
 * Reads the popup's last seen id from a shared preferences view, defaulting to -1 when the key is
 * absent, and wraps it as a CampaignPopupState.
 */
package app.velnerio

import model.CampaignPopupState
import androidx.datastore.migrations.SharedPreferencesView

internal class ReadLastSeenIdFunction(
    private val preferences: SharedPreferencesView,
    private val state: CampaignPopupState,
) {

    suspend operator fun invoke(): CampaignPopupState {
        val lastSeenId = preferences.getInt("campaign_popup_last_seen_id", -1)
        return CampaignPopupState(lastSeenId)
    }
}
