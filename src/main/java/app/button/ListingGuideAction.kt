/*
 * Lists every event the listing guide sends through its onAction callback: choosing a source,
 * back, open and close of the guide, and picking a guide.
 */
package app.button

sealed interface ListingGuideAction {
    object CameraAction : ListingGuideAction

    object AlbumAction : ListingGuideAction

    object DraftAction : ListingGuideAction

    object GuideBackAction : ListingGuideAction

    object GuideOpenAction : ListingGuideAction

    object GuideCloseAction : ListingGuideAction

    data class ListingGuide(
        val title: String,
        val position: Int,
        val type: ListingGuideType,
    ) : ListingGuideAction
}
