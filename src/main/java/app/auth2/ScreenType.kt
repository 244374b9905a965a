/*
 * Lists the screens a flow can be started from, each with a flag saying whether delivery
 * information should be requested. The enum is Serializable, so a value can be written with Java
 * serialization along with other data.
 */
package app.auth2

import java.io.Serializable

enum class ScreenType(val shouldRequestDeliveryInformation: Boolean) : Serializable {
    Splash(shouldRequestDeliveryInformation = false),
    /**
     * Order is the only entry whose flag is true.
     */
    Order(shouldRequestDeliveryInformation = true),
    Like(shouldRequestDeliveryInformation = false),
    Comment(shouldRequestDeliveryInformation = false),
    AllComment(shouldRequestDeliveryInformation = false),
    Inquiry(shouldRequestDeliveryInformation = false),
    Post(shouldRequestDeliveryInformation = false),
    SaveDraft(shouldRequestDeliveryInformation = false),
    Follow(shouldRequestDeliveryInformation = false),
    SaveSearchCondition(shouldRequestDeliveryInformation = false),
    Drawer(shouldRequestDeliveryInformation = false),
    DrawerSellItems(shouldRequestDeliveryInformation = false),
    DrawerDrafts(shouldRequestDeliveryInformation = false),
    DrawerLikedItems(shouldRequestDeliveryInformation = false),
    DrawerCommentedItems(shouldRequestDeliveryInformation = false),
    DrawerPurchasedItems(shouldRequestDeliveryInformation = false),
    DrawerBalance(shouldRequestDeliveryInformation = false),
    DrawerCoupon(shouldRequestDeliveryInformation = false),
    DrawerSettings(shouldRequestDeliveryInformation = false),
    DrawerInvite(shouldRequestDeliveryInformation = false),
    HelpMenu(shouldRequestDeliveryInformation = false),
    TelsaNoCampaign(shouldRequestDeliveryInformation = false),
    ItemDetail(shouldRequestDeliveryInformation = false),
    Registration(shouldRequestDeliveryInformation = false),
    BelongingList(shouldRequestDeliveryInformation = false),
    BelongingListFillIn(shouldRequestDeliveryInformation = false),
    Default(shouldRequestDeliveryInformation = false),
    ;

    /**
     * The empty companion gives a receiver, ScreenType.Companion, that extension members can be
     * declared on.
     */
    companion object {}
}
