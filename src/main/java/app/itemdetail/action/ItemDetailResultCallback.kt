/*
 * Copies the "position" extra from a returned activity result into the view model's selected image
 * index.
 */
package app.itemdetail.action

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

class ItemDetailResultCallback(
    val activity: ItemDetailActivity,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // With no data intent nothing changes; a missing extra sets index 0.
        result.data?.let { data ->
            val position = data.getIntExtra("position", 0)
            activity.viewModel.selectedImageIndex.value = position
        }
    }
}
