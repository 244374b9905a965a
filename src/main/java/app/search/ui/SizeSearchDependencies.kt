package app.search.ui

import app.component.BaseApplication
import app.itemdetail.CategoryDataSource
import jp.co.ixralia.fril.model.BankRepository

/**
 * Bundles the context and repositories that are passed around together.
 */
class SizeSearchDependencies(
    val context: BaseApplication,
    val masterDataRepository: BankRepository,
    val categorySizeRepository: CategoryDataSource,
)
