/*
 * Compose building blocks for follow and follower user lists: a centered hint text, a follow
 * button whose style follows the follow state, a user row with avatar, name and optional button, a
 * loading indicator, and an animated wrapper around the list content. UserList hands its items,
 * empty text, count and callbacks to ProfileItemListContent. A row's button shows loading while
 * its item is disabled. The pieces share no state, and each reads only its own parameters.
 */
package profile

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ButtonSize
import app.ui.ActionCard
import app.ui.CardCombinedClickable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.co.ixralia.fril.R

/**
 * 中央寄せのテキスト表示.
 *
 * @param textRes 文言のリソースID.
 */
@Composable
internal fun ProfileSection(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
) {
    // The Box fills the available space, so Center alignment places the text in the middle of the
    // whole area and not just in the text's own bounds.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Lowering the content alpha dims the text relative to the current content color without
        // changing the color itself.
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f // 54%不透明度
        ) {
            Text(text = stringResource(textRes))
        }
    }
}

/**
 * プロフィール一覧のフォローボタン.
 *
 * @param isFollowed フォロー済みの場合trueを渡す.
 * @param isLoading ローディング表示する場合trueを渡す.
 * @param handleFollowClickAction ボタンクリック時のイベントリスナーを渡す.
 */
@Composable
internal fun FollowButton(
    isFollowed: Boolean,
    isLoading: Boolean,
    handleFollowClickAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both branches share this minimum width, so the button keeps its size when it switches
    // between followed and not followed. Longer content can still make it wider.
    val buttonWidth = 124.dp
    // A followed user gets the outlined clickable card and an unfollowed user gets the filled
    // action card. Both call the same handler, so the caller decides whether a click follows or
    // unfollows.
    if (isFollowed) {
        CardCombinedClickable(
            onClick = handleFollowClickAction,
            modifier = modifier.defaultMinSize(minWidth = buttonWidth),
            isLoading = isLoading,
            shape = ButtonSize.Small,
            content = IconButtonComposables.outlinedIconButton,
        )
    } else {
        ActionCard(
            onClick = handleFollowClickAction,
            modifier = modifier.defaultMinSize(minWidth = buttonWidth),
            isLoading = isLoading,
            buttonSize = ButtonSize.Small,
            content = IconButtonComposables.filledIconButton,
        )
    }
}

/**
 * プロフィールカード.
 *
 * @param user プロフィールユーザ情報.
 * @param isVisibleFollowButton フォローを表示する場合true.
 * @param onClickFollowButton フォローボタンのクリックイベントを渡す.
 */
@Composable
internal fun UserProfileCard(
    user: UserListItem,
    isVisibleFollowButton: Boolean,
    onClickFollowButton: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 64.dp)
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131165411)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val listUserInfo = user.user
        // The same anonymous icon is shown while the image loads and again if loading fails. Crop
        // fills the 40 dp circle without stretching the image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(listUserInfo.profileImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            placeholder = painterResource(R.drawable.icon_anonymous_40),
            error = painterResource(R.drawable.icon_anonymous_40),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the name all the row width that is left, which pushes the follow button
        // to the end.
        Text(
            text = listUserInfo.screenName,
            modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
        )
        if (isVisibleFollowButton) {
            // An item with enabled set to false turns into isLoading set to true on the button.
            FollowButton(
                isFollowed = listUserInfo.isFollowing,
                isLoading = !user.enabled,
                handleFollowClickAction = onClickFollowButton,
            )
        }
    }
    // The divider is drawn below the row inside the Column, starting after an inset taken from a
    // dimension resource.
    Divider(
        Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(2131166104))
    )
}

/**
 * プロフィール一覧の読み込みプログレスUI.
 *
 * @param isLoading ローディング中にtrueを渡す.
 */
@Composable
internal fun ProgressSection(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .padding(vertical = 30.dp),
    contentAlignment = Alignment.Center,
) {
    // The indicator animates in and out with isLoading. The Box keeps its 30 dp top and bottom
    // padding even when the indicator is hidden.
    AnimatedVisibility(
        visible = isLoading,
        content = IconButtonComposables.toggleIcon,
    )
}

/**
 * ユーザー一覧.
 *
 * @param emptyTextRes 空のときに出す文字列のリソースID.
 * @param isVisible 一覧を表示する場合true.
 * @param isVisibleFollowButton フォローボタンを表示する場合true.
 * @param listItems 一覧に表示する項目.
 * @param clickActions 項目のクリックイベントを渡す.
 * @param handleReachedBottomAction 一覧の末尾に到達したときのイベントを渡す.
 */
@Composable
internal fun UserList(
    @StringRes emptyTextRes: Int?,
    isVisible: Boolean,
    isVisibleFollowButton: Boolean,
    listItems: List<UserListItem>,
    count: Int,
    clickActions: (UserListItem) -> Unit,
    handleReachedBottomAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = isVisible, modifier = modifier) {
        // The arguments are positional, so they must stay in ProfileItemListContent's parameter
        // order: items, empty text, count, click handler, button visibility, bottom reached. count
        // is passed on as it is, and nothing here checks it against listItems.size.
        ProfileItemListContent(listItems, emptyTextRes, count, clickActions, isVisibleFollowButton, handleReachedBottomAction)
    }
}
