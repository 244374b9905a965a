/*
 * Passes every Tag straight to the activity's handleTag, with no filtering and no state of its
 * own.
 */
package jp.co.ixralia.fril.ui.itemdetail

import app.itemdetail2.Tag

/**
 * [Tag] を [ItemDetailActivity.handleTag] に委譲する。
 */
class ItemDetailMessageHandler(private val activity: ItemDetailActivity) : Function1<Tag, Unit> {

    override fun invoke(tag: Tag) {
        activity.handleTag(tag)
    }
}
