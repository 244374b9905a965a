package app.listing.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface ListingPrePageRoute {

    @Serializable
    data object PrePage : ListingPrePageRoute

    @Serializable
    data object DraftItem : ListingPrePageRoute

    /**
     * The fixed SerialName keeps the serialized route name stable even if this class moves or is
     * renamed.
     */
    @Serializable
    @SerialName("com.example.ui.listing.prepage.navigation.ListingPrePageRoute.BarcodeScan")
    data class BarcodeScan(
        // Named as the scan screen's view model reads them from its saved state.
        @SerialName("is_overwrite") val isOverwrite: Boolean = false,
        @SerialName("is_need_select_image") val isNeedSelectImage: Boolean = true
    ) : ListingPrePageRoute
}
