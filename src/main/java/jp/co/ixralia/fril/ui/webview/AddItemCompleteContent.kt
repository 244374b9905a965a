/*
 * Turns transition events from the add-item completion screen into navigation: finishing the
 * activity, opening a new listing, restarting the main screen on a fresh task, sharing text, or
 * opening the R cash web view. One handler lambda is built per activity and passed to
 * collectEvents together with null.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.app.ShareCompat
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import app.additem.TransitionEvent as AddItemCompleteTransitionEvent
import jp.co.ixralia.fril.ui.listing.completion.collectEvents
import jp.co.ixralia.fril.ui.start.MainActivity
import app.itemdetail.ScreenPath
import app.messaging.resolve

@Composable
fun AddItemCompleteContent(activity: AddItemCompleteActivity) {
    // remember keyed on the activity keeps the same lambda across recompositions, so collectEvents
    // gets a stable handler unless the activity instance changes.
    val handleTransitionEvent: (AddItemCompleteTransitionEvent) -> Unit = remember(activity) {
        { event ->
            when (event) {
                is AddItemCompleteTransitionEvent.DismissEvent -> activity.finish()
                AddItemCompleteTransitionEvent.ConfirmEvent -> {
                    val intent = Intent(activity, AddItemActivity::class.java).apply {
                        // Marks this launch with ScreenPath.Other under the screen_path_from
                        // extra.
                        putExtra("screen_path_from", ScreenPath.Other)
                    }
                    activity.startActivity(intent)
                }
                is AddItemCompleteTransitionEvent.ResetEvent -> {
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        // NEW_TASK together with CLEAR_TASK discards every activity in the current
                        // task, this one included, so MainActivity starts as the root of a fresh
                        // task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    activity.startActivity(intent)
                }
                is AddItemCompleteTransitionEvent.StartShare -> event.message?.let { message ->
                    val shareText = message.resolve(activity)
                    // Reached only when the share event carries a message; a null message makes
                    // this branch do nothing. The resolved text goes out as plain text through the
                    // system chooser, with no chooser title.
                    try {
                        ShareCompat.IntentBuilder.from(activity)
                            .setType("text/plain")
                            .setText(shareText)
                            .setChooserTitle(null)
                            .startChooser()
                    } catch (ex: ActivityNotFoundException) {
                        // Thrown when no activity can handle the chooser intent; the user sees a
                        // short toast instead of a crash.
                        Toast.makeText(activity, R.string.could_not_launch_share, Toast.LENGTH_SHORT).show()
                    }
                }
                AddItemCompleteTransitionEvent.RetryEvent -> {
                    activity.startActivity(Intent(activity, RCashWebViewActivity::class.java))
                }
            }
        }
    }
    collectEvents(handleTransitionEvent, null)
}
