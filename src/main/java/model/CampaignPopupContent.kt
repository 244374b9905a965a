package model

/**
 * One campaign popup to show: its banner image, where a tap leads, and whether that link opens in
 * the external browser.
 */
data class CampaignPopupContent(
    val id: Int,
    val bannerURL: String,
    val linkURL: String?,
    val shouldOpenInBrowser: Boolean,
)
