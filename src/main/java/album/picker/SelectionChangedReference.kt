/*
 * Bound reference that forwards an index and a selected flag to
 * ImagePickerViewModel.toggleSelection, casting its receiver on every call.
 */
package album.picker

import kotlin.jvm.internal.AdaptedFunctionReference

class SelectionChangedReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Int, Boolean, Any?> {
    override fun invoke(index: Int, selected: Boolean) {
        (this.receiver as ImagePickerViewModel).toggleSelection(index, selected)
    }
}
