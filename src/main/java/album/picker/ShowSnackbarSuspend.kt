/*
 * Shows the image_picker_parse_error string as a message through state.showMessage.
 */
package album.picker

import jp.co.ixralia.fril.R

    private suspend fun showSnackbar(state: ImagePickerViewModel) = state.showMessage(R.string.image_picker_parse_error)
