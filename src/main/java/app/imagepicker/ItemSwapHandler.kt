/*
 * Swaps two image paths in the images list of the bound ListingViewModel, then marks the images as
 * modified.
 */
package app.imagepicker

import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemSwapHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ),
    Function2<Int, Int, Any?> {
    override fun invoke(p1: Int, p2: Int) {
        var viewModel: ListingViewModel = this.receiver as ListingViewModel
        var items = viewModel.uiState.images.items
        // Both indices must lie within the list, or indexing throws. Example: p1=0 and p2=2 turn
        // [a,b,c] into [c,b,a]. Equal indices leave the list unchanged but still mark it modified.
        var tmp: String = items[p1]
        items[p1] = items.get(p2)
        items[p2] = tmp
        viewModel.markImageModified()
    }
}
