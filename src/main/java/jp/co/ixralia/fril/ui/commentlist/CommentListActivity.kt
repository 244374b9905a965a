/*
 * Hosts the comment list Compose screen and turns each CommentListScreenEvent it emits into an
 * Android action: finishing, a toast, a dialog, opening a profile or starting the report flow. The
 * screen gets onEvent as its callback, so every side effect that needs an Activity context runs
 * here and not in the screen. Reporting goes through reportLauncher, and the report screen's
 * result decides whether a confirmation toast appears.
 */
package jp.co.ixralia.fril.ui.commentlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.commentlist.CommentListActivityBase
import app.commentlist.CommentListScreen
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ReportCommentActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import app.messaging.resolve
import app.theme.AppTheme

/**
 * コメントの一覧画面
 */
class CommentListActivity : CommentListActivityBase() {

    /**
     * Set up as a property initializer so that it is registered before the activity starts, which
     * registerForActivityResult requires.
     */
    private val reportLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only a RESULT_OK return from the report screen shows the finish message; a
                // cancelled report shows nothing.
                Toast.makeText(this, R.string.comment_report_finish_message, Toast.LENGTH_SHORT).show()
            }
        }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme.ThemedContent {
                Surface(color = MaterialTheme.colors.background) {
                    // Back presses go through onBackPressedDispatcher, so any registered callbacks
                    // run before the default handling.
                    CommentListScreen(
                        backPressHandler = { onBackPressedDispatcher.onBackPressed() },
                        onEvent = ::onEvent,
                    )
                }
            }
        }
    }

    private fun onEvent(event: CommentListScreenEvent) {
        when (event) {
            is CommentListScreenEvent.FinishActivity -> finish()
            is CommentListScreenEvent.ShowToast ->
                Toast.makeText(this, event.message.resolve(context = this), Toast.LENGTH_SHORT).show()
            is CommentListScreenEvent.ShowDialog -> AlertDialog.Builder(this)
                .setMessage(event.message.resolve(context = this))
                .setPositiveButton(R.string.ok, null)
                .show()
            is CommentListScreenEvent.ShowProfile ->
                startActivity(ProfileActivity.IntentFactory.createIntent(this, event.userId))

            is CommentListScreenEvent.ReportComment -> {
                // The report screen is told which comment to report through the "comment_id"
                // extra.
                val intent = Intent(this, ReportCommentActivity::class.java)
                intent.putExtra("comment_id", event.commentId)
                reportLauncher.launch(intent)
            }

            // RESULT_FIRST_USER tells the calling screen that comments were added or deleted here.
            CommentListScreenEvent.SetResult -> setResult(RESULT_FIRST_USER)
        }
    }
}
