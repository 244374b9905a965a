/*
 * Passes a permission request's grant map, from permission name to granted flag, straight to the
 * view model.
 */
package album.picker

class PermissionResultHandler(val viewModel: ImagePickerViewModel): Function1<Map<String, Boolean>, Unit> {
    override fun invoke(result: Map<String, Boolean>) {
        viewModel.onPermissionResult(result)
    }
}
