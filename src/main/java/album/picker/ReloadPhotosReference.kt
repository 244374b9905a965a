/*
 * Bound function reference on an ImagePickerViewModel. When nothing is selected, it hands an
 * EmptySelectionJob to Zg.g_2.c. Otherwise it parses every selected string into a Uri and emits
 * them as one PhotosSelected event.
 */
package album.picker

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

class ReloadPhotosReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as ImagePickerViewModel
        // Only a count of exactly zero takes this branch; any count of one or more emits the
        // event.
        if (viewModel.selectedCount() == 0) {
            Zg.g_2.c(androidx.lifecycle.a0_2.a(viewModel), null, null, EmptySelectionJob(viewModel, null), 3)
        } else {
            // Each element is cast to String and parsed in list order, so three selected strings
            // become three Uris in the same order.
            val uris = (viewModel.selectedUris.value as Iterable<*>).map { Uri.parse(it as String) }
            viewModel.events.t(ImagePickerViewModel.Event.PhotosSelected(uris))
        }
    }
}
