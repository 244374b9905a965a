package extra

import app.itemdetail.ItemDetail
import java.io.Serializable

/**
 * What the item detail screen keeps of a loaded detail beside the item itself (saved state key
 * "extraItemInfoContainer"): the flags that the item model has no field for.
 */
class ExtraItemInfoContainer(val itemDetail: ItemDetail) : Serializable {
    private val info: ItemDetail.Info? get() = itemDetail.item?.info

    /** The delivery method is a compensated one. */
    val hasDeliveryBadge: Boolean get() = info?.isCompensatedDeliveryMethod == true

    val isAnonymousDelivery: Boolean get() = info?.isAnonymousDeliveryMethod == true

    /** Items that are asked about through the inquiry form take no comments. */
    val isCommentDisabled: Boolean get() = itemDetail.inquiryForm

    /** The seller must accept a purchase request first. */
    val requiresApplication: Boolean get() = info?.isRequestRequired == true

    val doublePrice: ItemDetail.Info.DoublePrice? get() = info?.doublePrice
}
