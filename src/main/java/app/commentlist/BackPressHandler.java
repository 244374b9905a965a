/*
 * Wraps the comment list activity so that invoking this no-argument function calls the activity's
 * onBackPressed.
 */
package app.commentlist;

import jp.co.ixralia.fril.ui.commentlist.CommentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressHandler implements Function0 {
    public final CommentListActivity activity;

    public BackPressHandler(CommentListActivity commentListActivity) {
        this.activity = commentListActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onBackPressed();
        // Unit is returned because a Function0 caller always receives a value.
        return Unit.INSTANCE;
    }
}
