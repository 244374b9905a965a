package app.search.ui

import android.content.Context
import app.itemdetail.CategoryDataSource
import jp.co.ixralia.fril.model.BankRepository

/**
 * Bundles the context and repositories that are passed around together.
 */
class SizeSearchDependencies(
    val context: Context,
    val masterDataRepository: BankRepository,
    val categorySizeRepository: CategoryDataSource,
)
