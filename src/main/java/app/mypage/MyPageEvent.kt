/*
 * Each tap target is a data object, so a handler can branch over them with an exhaustive when and
 * compare them by equality. None carries arguments, so any data a target needs must come from
 * outside the event.
 */
package app.mypage

/**
 * What a tap on the my-page menu or its profile header asks for.
 */
sealed interface MyPageEvent {
    data object AddItem : MyPageEvent
    data object SellItemList : MyPageEvent
    data object DraftItemList : MyPageEvent
    data object BelongingList : MyPageEvent
    data object SuperKangen : MyPageEvent
    data object SalesCommission : MyPageEvent
    data object Rakumarutto : MyPageEvent
    data object PurchaseItemList : MyPageEvent
    data object LikeItemList : MyPageEvent
    data object CommentItemList : MyPageEvent
    data object RecentlyViewedItemList : MyPageEvent
    data object Settings : MyPageEvent
    data object HelpMenu : MyPageEvent
    data object Invite : MyPageEvent
    data object Debug : MyPageEvent
    data object Profile : MyPageEvent
    data object Login : MyPageEvent
    data object Reload : MyPageEvent
    data object Balance : MyPageEvent
    data object Coupon : MyPageEvent
    data object IdentityVerification : MyPageEvent
    data object IdentityVerificationNotice : MyPageEvent
}
