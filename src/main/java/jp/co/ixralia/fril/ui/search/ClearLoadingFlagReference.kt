/*
 * Bound function reference that, when invoked, casts its receiver to SearchViewModel and sets that
 * view model's loading flag to false.
 */
package jp.co.ixralia.fril.ui.search

import kotlin.jvm.internal.FunctionReferenceImpl

class ClearLoadingFlagReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as SearchViewModel).uiState.isLoading.value = false
    }
}
