package model

import java.io.Serializable

/**
 * One campaign popup to show: its banner image, where a tap leads, and whether that link opens in
 * the external browser.
 */
data class CampaignPopupContent(
    val id: Int,
    val bannerURL: String,
    val linkURL: String?,
    val shouldOpenInBrowser: Boolean,
) : Serializable {
    // The names the popup's dialog (app.dialog.VelneRioDialog) reads.
    val imageUrl: String get() = bannerURL
    val url: String? get() = linkURL
    val linkUrl: String? get() = linkURL
    val opensExternally: Boolean get() = shouldOpenInBrowser
    /** What the popup's trackers report it by: its id. */
    val eventTrackerInfo: Int get() = id
}
