package app.search.ui

import android.content.Context
import app.itemdetail.CategoryDataSource
import app.search.SearchCondition
import jp.co.ixralia.fril.model.BankRepository

/**
 * Bundles the context and repositories that are passed around together.
 */
class SizeSearchDependencies(
    val context: Context,
    val masterDataRepository: BankRepository,
    val categorySizeRepository: CategoryDataSource,
) {
    /** The labelled details of a saved search condition (see AttributesCollector). */
    internal suspend fun generate(condition: SearchCondition): ReadOnlySearchFilterMap =
        AttributesCollector(this, condition).collect()
}
