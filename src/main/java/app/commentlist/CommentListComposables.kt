package app.commentlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

/**
 * The fixed content lambdas of the comment list: the empty list's text, the input's placeholder
 * and the send button's label.
 */
object CommentListComposables {
    val emptyStateContent: @Composable () -> Unit = { Text(stringResource(R.string.comment_list_empty)) }

    val inputPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.comment_list_hint)) }

    val sendButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.comment_list_send)) }
}
