/*
 * Defines the closed set of edit events that EventSink carries. A when over EditEvent must cover
 * every subtype or fall back to else.
 */
package editevents

import app.itemdetail.Category
import app.itemdetail.ItemDraft

sealed interface EditEvent {

    data class JalleLix(val brandIds: List<Int>) : EditEvent

    data object SaveLocalDraft : EditEvent

    data object PublishRemoteDraft : EditEvent

    /**
     * MarkerEvent, OtherEvent and EmptyEvent are plain objects, so unlike the data objects their
     * toString is the default class name with a hash.
     */
    object MarkerEvent : EditEvent

    data class PublishLocalDraft(val publishedDraftId: String) : EditEvent

    data class EditItem(val itemId: Long) : EditEvent

    data class DeleteItem(val itemId: Long) : EditEvent

    data class TransactionClosed(val itemId: Long) : EditEvent

    data class CommentCountChanged(val itemId: Long, val commentCount: Int) : EditEvent

    data object SaveRemoteDraft : EditEvent

    data class CategorySelected(val category: Category) : EditEvent

    data class ItemListed(val draft: ItemDraft) : EditEvent

    object OtherEvent : EditEvent

    object EmptyEvent : EditEvent

    /**
     * Records only whether the profile and shop images changed, not the images themselves.
     */
    data class EditProfile(
        val userName: String,
        val bio: String,
        val shopAliasName: String,
        val shopName: String,
        val profileImageChanged: Boolean,
        val shopImageChanged: Boolean,
    ) : EditEvent
}
