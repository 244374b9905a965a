/*
 * Applies an image editor event to the view model of the bound ListingEditFragment. It uses
 * featureState's editingImageIndex, read through l, to decide which photo the edit belongs to.
 */
package app.imagepicker

import app.pelmera.ui.ImageEditEvent
import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ResultPathHandler(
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
    Function1<app.pelmera.ui.ImageEditEvent, Unit> {

    override fun invoke(p1: ImageEditEvent) {
        var listingEditFragment: ListingEditFragment =
            (this.receiver as ListingEditFragment)

        if (p1 is ImageEditEvent.NotifyImagesModified) {
            var viewModel: ListingViewModel =
                listingEditFragment.getViewModel()
            var path: String = (p1 as ImageEditEvent.NotifyImagesModified).path
            val editingIndex: Int = viewModel.uiState.featureState.editingImageIndex.l()
            // Only an index other than -1 leads to a write. First -1 goes to editingImageIndex's
            // k, then the new path replaces the photo at the index read earlier, and
            // markImageModified runs last. That index must lie within itemListState.items, or the
            // assignment throws.
            if (editingIndex != -1) {
                viewModel.uiState.featureState.editingImageIndex.k(-1)
                viewModel.uiState.itemListState.items[editingIndex] = path
                viewModel.markImageModified()
            }
        } else if (p1 == ImageEditEvent.Cleared) {
            listingEditFragment
                .getViewModel()
                .uiState
                .featureState
                .editingImageIndex
                .k(-1)
        } else {
            // Any other ImageEditEvent type ends here.
            throw NoWhenBranchMatchedException()
        }
    }
}
