package app.velnerio

import model.CampaignPopupState
import preferences.Preferences

internal class ReadLastSeenIdFunction(
    private val preferences: Preferences,
    private val state: CampaignPopupState,
) {

    /**
     * The injected state is not used; the value always comes from preferences.
     */
    suspend operator fun invoke(): CampaignPopupState {
        val lastSeenId = preferences.getInt("campaign_popup_last_seen_id")
        return CampaignPopupState(lastSeenId)
    }
}
