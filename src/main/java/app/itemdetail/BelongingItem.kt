/*
 * Builds an item reference from a URI: fromUri takes the hash_id query parameter (empty when
 * absent), parses the URI into RakutenIchibaParameters, and picks an IchibaType from whether lId
 * and scid are empty. toListScreen maps that type to a list screen path.
 */
package app.itemdetail

import analytics.RakutenIchibaParameters
import android.net.Uri

data class BelongingItem(
    val hashId: String,
    val ichibaType: IchibaType,
    val belongingType: BelongingType,
    val rakutenIchibaParameters: RakutenIchibaParameters
) {
    enum class IchibaType(val id: Int) {
        NONE(0), ICHIBA_WEB(1), ICHIBA_APP(2)
    }

    enum class BelongingType(val id: Int) {
        RAKUMA(10), RAKUTEN_ICHIBA(20)
    }

    object BelongingItemFactory {
        /**
         * A null type or NONE falls through to the generic BelongingList path.
         */
        fun toListScreen(ichibaType: IchibaType?) = when(ichibaType) {
            IchibaType.ICHIBA_WEB -> ScreenPath.BelongingListIchibaWeb
            IchibaType.ICHIBA_APP -> ScreenPath.BelongingListIchibaApp
            else -> ScreenPath.BelongingList
        }

        fun fromUri(uri: Uri): BelongingItem {
            val hashId = uri.getQueryParameter("hash_id").orEmpty()
            val rakutenIchibaParameters = RakutenIchibaParameters.RakutenIchibaParametersFactory.parse(uri)
            return BelongingItem(
                hashId,
                rakutenIchibaParameters.run {
                    // Empty lId with non-empty scid gives ICHIBA_APP; any non-empty lId gives
                    // ICHIBA_WEB.
                    when {
                        lId.isEmpty() && scid.isEmpty() -> IchibaType.NONE
                        lId.isEmpty() -> IchibaType.ICHIBA_APP
                        else -> IchibaType.ICHIBA_WEB
                    }
                },
                BelongingType.RAKUTEN_ICHIBA,
                rakutenIchibaParameters
            )
        }
    }
}
