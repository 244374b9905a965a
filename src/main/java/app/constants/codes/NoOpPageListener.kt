/*
 * Page callback for PurchaseItemsLoader that ignores every page-ready notification.
 */
package app.constants.codes

import purchase.paging.PurchaseItemsLoader

class NoOpPageListener : PurchaseItemsLoader.PageCallback {
    override suspend fun onPageReady(pageIndex: Int) = Unit
}
