/*
 * A bound zero-argument reference to onReloadWhenError. invoke marks the load state Loading before
 * calling loadCategories, so the UI leaves the error state while the reload runs.
 */
package app.category

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReloadWhenErrorRef(
    receiver: SelectCategoryViewModel,
) : FunctionReferenceImpl(
    0,
    receiver,
    SelectCategoryViewModel::class.java,
    "onReloadWhenError",
    "onReloadWhenError()V",
    0
), Function0<Any?> {
    override fun invoke() {
        val target = receiver as SelectCategoryViewModel
        target.uiState.loadState = LoadState.Loading
        target.loadCategories()
    }
}
