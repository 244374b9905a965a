package flows

import android.app.Activity
import androidx.core.content.IntentCompat
import app.itemdetail.ItemDraft

/** The local draft that the draft edit screen was opened with (its "item_draft" extra). */
class LocalDraftProvider(private val activity: Activity) : () -> ItemDraft {
    override fun invoke(): ItemDraft =
        requireNotNull(IntentCompat.getParcelableExtra(activity.intent, "item_draft", ItemDraft::class.java)) { "item_draft must be set." }
}
