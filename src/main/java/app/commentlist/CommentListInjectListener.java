/*
 * Runs member injection for the comment list activity the first time its context becomes
 * available. It reads and sets the owner's injected flag, so later callbacks do nothing.
 */
package app.commentlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.commentlist.CommentListActivity;

public final class CommentListInjectListener implements OnContextAvailableListener {
    public final CommentListActivityBase owner;

    public CommentListInjectListener(CommentListActivityBase commentListActivityBase) {
        this.owner = commentListActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CommentListActivityBase commentListActivityBase = this.owner;
        if (!commentListActivityBase.injected) {
            // The owner must be a CommentListActivity and its component a
            // CommentListActivityInjector, or the casts below throw ClassCastException.
            commentListActivityBase.injected = true;
            // member injection through the generated component
            ((CommentListActivityInjector) commentListActivityBase.generatedComponent()).injectCommentListActivity((CommentListActivity) commentListActivityBase);
        }
    }
}
