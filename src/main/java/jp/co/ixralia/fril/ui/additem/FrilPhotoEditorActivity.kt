package jp.co.ixralia.fril.ui.additem

import editor.activity.EditorBaseActivity
import ly.img.android.pesdk.backend.model.EditorSDKResult

/**
 * Editor screen that returns the edited photo's file index with its result.
 */
internal class FrilPhotoEditorActivity : EditorBaseActivity() {
    override fun onExportResult(result: EditorSDKResult.a) {
        super.onExportResult(result)
        // Hand the index of the edited file back with the result
        intent.getIntExtra("extra_photo_editor_file_index", 0).let {
            // If the extra is missing, index 0 is sent back.
            result.c.a.putExtra("extra_photo_editor_file_index", it)
        }
    }
}
