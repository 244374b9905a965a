package jp.co.ixralia.fril.ui.additem

import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity

/**
 * Editor screen that returns the edited photo's file index with its result.
 */
internal class FrilPhotoEditorActivity : PhotoEditorActivity() {
    override fun sendResult(result: EditorSDKResult.Builder) {
        super.sendResult(result)
        // Hand the index of the edited file back with the result
        intent.getIntExtra("extra_photo_editor_file_index", 0).let {
            // If the extra is missing, index 0 is sent back.
            result.intent.putExtra("extra_photo_editor_file_index", it)
        }
    }
}
