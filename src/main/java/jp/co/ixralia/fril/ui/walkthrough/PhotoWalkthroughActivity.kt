/*
 * Hosts the photo permission walkthrough screen. When a permission result event arrives, it
 * returns the outcome to whatever started this activity and finishes.
 */
package jp.co.ixralia.fril.ui.walkthrough

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.walkthrough.permission.HiltInjectedActivity
import app.walkthrough.permission.PermissionScreen
import app.theme.AppTheme

/**
 * 写真へのアクセス権限のwalkthroughを表示するためのActivity
 */
class PhotoWalkthroughActivity : HiltInjectedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme.ThemedContent {
                Surface(color = MaterialTheme.colors.background) {
                    PermissionScreen(::onEvent)
                }
            }
        }
    }

    /**
     * PermissionResult is the only event handled here. Any other event that reaches this callback
     * is ignored.
     */
    private fun onEvent(event: PhotoWalkthroughEvent) {
        when (event) {
            is PhotoWalkthroughEvent.PermissionResult -> {
                val data = Intent().apply {
                    // The caller reads the outcome from this boolean extra: true for full or
                    // limited access, false when denied.
                    putExtra("permission_result", event.granted)
                }
                // RESULT_OK is sent even when access is denied, so callers must check the extra
                // rather than the result code.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> {}
        }
    }
}
