/*
 * Function object that forwards a SellStatus to the receiver view model's selectPage.
 */
package app.item.list

import sell.SellStatus

// Function reference of arity 1
internal class OnPageTypeRef(private val receiver: LikedItemsViewModel) : Function1<SellStatus, Unit> {
    override fun invoke(pageType: SellStatus) {
        receiver.selectPage(pageType)
    }
}
