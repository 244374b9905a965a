/*
 * Maps each draft action from the draft list onto navigation. A local draft is passed whole as the
 * "item_draft" extra to the local editor, while a remote draft is passed only by its "draft_id". A
 * clear action finishes the hosting activity. The class is itself a function of DraftAction, so it
 * can be handed wherever a (DraftAction) -> Unit callback is expected.
 */
package app.sell

import android.content.Intent
import app.draft.DraftsViewModel.DraftAction
import app.draft.DraftsViewModel.DraftAction.ClearDraftAction
import app.draft.DraftsViewModel.DraftAction.EditLocalDraft
import app.draft.DraftsViewModel.DraftAction.EditRemoteDraft
import jp.co.ixralia.fril.ui.additem.EditLocalDraftActivity
import jp.co.ixralia.fril.ui.additem.EditRemoteDraftActivity
import jp.co.ixralia.fril.ui.itemlist.DraftItemActivity

/**
 * 下書き画面のイベントを受け取り、
 * 編集画面の起動（ローカル／リモート）または画面終了を行う。
 */
internal class DraftItemEventHandler(
    private val activity: DraftItemActivity,
) : (DraftAction) -> Unit {

    override fun invoke(event: DraftAction) {
        when (event) {
            is EditLocalDraft -> activity.startActivity(
                Intent(activity, EditLocalDraftActivity::class.java)
                    .putExtra("item_draft", event.localDraft)
            )
            is EditRemoteDraft -> activity.startActivity(
                Intent(activity, EditRemoteDraftActivity::class.java)
                    .putExtra("draft_id", event.draftId)
            )
            is ClearDraftAction -> activity.finish()
        }
    }
}
