package app.commentlist

import jp.co.ixralia.fril.ui.commentlist.CommentListActivity

/** Member injection of CommentListActivity, implemented by the activity component. */
interface CommentListActivityInjector {
    fun injectCommentListActivity(activity: CommentListActivity)
}
