/*
 * Function object that finishes the given commented item list activity.
 */
package jp.co.ixralia.fril.ui.itemlist

internal class FinishCommentedActivityReference(
    private val receiver: CommentedItemListActivity,
) : () -> Unit {
    override fun invoke() = receiver.finish()
}
