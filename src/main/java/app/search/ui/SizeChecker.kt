/*
 * Checks a list of ids by fetching the category of the first id. The check passes when that
 * category's id, parent id or grandparent id appears in StoreUtils.requestCodes.
 */
package app.search.ui

import app.itemdetail.CategoryDataSource
import app.itemdetail.Category
import app.store.StoreUtils
import jp.co.ixralia.fril.model.BankRepository
import java.util.concurrent.CancellationException
import timber.log.Timber

internal class SizeChecker(
    val categorySizeRepository: CategoryDataSource,
    val masterDataRepository: BankRepository
) {
    suspend fun checkSizes(sizeIds: List<Int>?): Boolean {
        // A null or empty list passes without any fetch.
        if (sizeIds == null || sizeIds.isEmpty()) {
            return true
        }

        return try {
            // Only the first id is looked up. The rest of the list is never read.
            val category: Category =
                categorySizeRepository.fetchCategory(sizeIds.first()).getOrThrow()

            val sizeIds2 = StoreUtils.requestCodes

            if (sizeIds2.contains(category.id)) {
                return true
            }
            if (sizeIds2.contains(category.parentId)) {
                return true
            }
            sizeIds2.contains(category.grandParentId)
        } catch (th: Throwable) {
            // A failed fetch or lookup yields false. A CancellationException also yields false,
            // but it is not logged.
            if (th !is CancellationException) {
                Timber.e(th)
            }
            false
        }
    }
}
