package model

/**
 * What the campaign popup store keeps: the id of the last popup the user has seen, -1 when none.
 */
data class CampaignPopupState(val lastSeenId: Int)
