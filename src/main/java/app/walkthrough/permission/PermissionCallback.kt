/*
 * Receives the name-to-granted map from the multiple-permission request and hands the view model
 * the single grant result derived from it.
 */
package app.walkthrough.permission

import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughViewModel

class PermissionCallback(private val viewModel: PhotoWalkthroughViewModel) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        val permissionState = PhotoWalkthroughViewModel.toPermissionState(result)
        viewModel.onPermissionResult(permissionState)
    }

}
