package editor.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.editor.state.SettingsList
import jp.co.ixralia.fril.ui.additem.FrilPhotoEditorActivity
import ly.img.android.pesdk.backend.model.EditorSDKResult

/** Starts the photo editor with a settings list and reads its result back. */
class EditorActivityContract {
    fun createIntent(context: Context, settingsList: SettingsList): Intent =
        Intent(context, FrilPhotoEditorActivity::class.java)
            .putExtra(ActivityHolder.ExtraKey.SETTINGS_LIST.name, Bundle().apply { putParcelable("BUNDLE", settingsList) })

    /** A missing intent reads as a cancelled editor. */
    fun resultFromIntent(intent: Intent?): EditorSDKResult = EditorSDKResult(intent ?: Intent())
}
