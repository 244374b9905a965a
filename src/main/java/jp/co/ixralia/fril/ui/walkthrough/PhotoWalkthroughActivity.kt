package jp.co.ixralia.fril.ui.walkthrough

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import common.CommentListActivityComponent
import common.PermissionScreen
import theme.AppTheme

/**
 * 写真へのアクセス権限のwalkthroughを表示するためのActivity
 */
class PhotoWalkthroughActivity : CommentListActivityComponent() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                Surface(color = MaterialTheme.colors.background) {
                    PermissionScreen(::onEvent, null, null)
                }
            }
        }
    }

    private fun onEvent(event: PhotoWalkthroughEvent) {
        when (event) {
            is PhotoWalkthroughEvent.PermissionResult -> {
                // Callers read the "permission_result" extra; true covers both full and limited
                // access.
                val data = Intent().apply {
                    putExtra("permission_result", event.granted)
                }
                // RESULT_OK is set even when access was denied, so the granted flag, not the
                // result code, carries the answer.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> {}
        }
    }
}
