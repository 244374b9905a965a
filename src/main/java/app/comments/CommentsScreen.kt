/*
 * Renders a comments section whose content depends on CommentsUiState. CommentsScreen shows
 * EmptyState, a title with a tappable login row, while isLoading is true, and otherwise shows
 * CommentList, a title, one CommentItem per comment and an add card. Every tap goes into a single
 * (Int) -> Unit callback: comment actions pass the comment's id, and the add card and login row
 * both pass -1. Each item's flags come from selectedIndex and selectedId, so writing either holder
 * recomposes the list.
 */
package app.comments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.ui.ActionCard
import app.components.CommentItem
import app.components.SectionTitle
import app.components.contentPadding
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.ListDimens

/**
 * Lays out a title, then the comment rows if there are any, then an add card, as siblings inside
 * whatever layout the caller provides.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentList(
    uiState: CommentsUiState,
    onCommentClick: (Int) -> Unit
) {
    // Remembered so the same requester stays attached to the title across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    SectionTitle(
        text = stringResource(R.string.comments_title),
        modifier = Modifier
            .padding(top = 16.dp)
            .bringIntoViewRequester(bringIntoViewRequester),
        color = AppColors.Primary,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.Heading
        )
    )

    // Readers of commentCount are invalidated only when the size changes. The loop's reads of
    // comments[index] still pick up edits to individual items.
    val commentCount by remember(uiState.comments) { derivedStateOf { uiState.comments.size } }

    if (commentCount > 0) {
        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(bottom = 8.dp)
        ) {
            // Loops by index so each callback captures a position. The lambdas re-read
            // comments[index] when tapped, so they report whichever comment sits at that position
            // at click time.
            for (index in 0 until commentCount) {
                val comment = uiState.comments[index]
                // Compares an id against the selectedIndex value. With the default of 0, the
                // comment whose id is 0 counts as saved.
                val isSaved = comment.id == uiState.selectedIndex.intValue
                // 未设置 selectedId 时为 true
                val isVoteUp = uiState.selectedId.value == null || uiState.selectedId.value == comment.id
                // True only when selectedId, this comment's id and selectedIndex all hold the same
                // value. For example, selectedId 5 and selectedIndex 5 mark only comment 5.
                val isVoteDown = uiState.selectedId.value == comment.id && uiState.selectedId.value == uiState.selectedIndex.intValue
                // This is the exact complement of isVoteUp. With selectedId 5, comment 5 gets
                // isVoteUp and every other comment gets isRecalled. With selectedId null, no
                // comment is recalled.
                val isRecalled = uiState.selectedId.value.let { it != null && it != comment.id }

                // All five actions forward the same value, the comment's id, to onCommentClick.
                // The trailing positional argument is passed as null.
                CommentItem(
                    comment = comment,
                    isSaved = isSaved,
                    isVoteUp = isVoteUp,
                    isVoteDown = isVoteDown,
                    isRecalled = isRecalled,
                    onVoteUpClick = { onCommentClick(uiState.comments[index].id) },
                    onVoteDownClick = { onCommentClick(uiState.comments[index].id) },
                    onReplyClick = { onCommentClick(uiState.comments[index].id) },
                    onRecallClick = { onCommentClick(uiState.comments[index].id) },
                    onDeleteClick = { onCommentClick(uiState.comments[index].id) },
                    null
                )
            }
        }
    }

    // Tapping it reports -1. Its top padding is 0dp when there are no comments, so it sits right
    // under the title, and 8dp otherwise.
    ActionCard(
        onClick = { onCommentClick(-1) },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .padding(top = if (commentCount == 0) 0.dp else 8.dp)
    ) {
        Icon(painterResource(R.drawable.ic_plus), null, tint = AppColors.Primary)
    }
}

/**
 * Shows its own title and a full-width row. Because clickable comes before padding, the padded
 * area is also tappable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EmptyState(
    onLoginClick: (Int) -> Unit
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    SectionTitle(
        text = stringResource(R.string.comment_login_title),
        modifier = Modifier
            .padding(top = 16.dp)
            .bringIntoViewRequester(bringIntoViewRequester),
        color = AppColors.Primary,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.Heading
        )
    )

    // 登录按钮卡片
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onLoginClick(-1) } // -1表示登录点击
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) takes the row's remaining width, which pushes the arrow to the far end.
        Text(
            text = stringResource(R.string.comment_login_action),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        // The auto-mirrored arrow flips direction in right-to-left layouts.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(16.dp),
            tint = AppColors.Secondary
        )
    }
}

/**
 * Wraps either view in a transparent column padded by ListDimens.PaddingHorizontal.
 */
@Composable
fun CommentsScreen(
    uiState: CommentsUiState,
    clickActions: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .contentPadding(ListDimens.PaddingHorizontal)
            .background(Color.Transparent)
    ) {
        // The choice depends only on isLoading, which is backed by loadingState. Writing
        // loadingState.value swaps the two views on the next recomposition.
        if (uiState.isLoading) {
            EmptyState(
                onLoginClick = clickActions
            )
        } else {
            CommentList(
                uiState = uiState,
                onCommentClick = clickActions
            )
        }
    }
}
