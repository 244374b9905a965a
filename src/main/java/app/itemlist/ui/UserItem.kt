/*
 * Renders one followed-user entry as a column: a header row with avatar, screen name, optional
 * verification icon and follow button, then the user's item list or an empty-state message. The
 * isMine flag puts the header into placeholder mode: shimmer and placeholder modifiers apply,
 * header clicks are disabled and the follow button is hidden. Follow state is read from
 * user.isFollowing and user.isFollowUpdating on each recomposition, and changes leave only through
 * onFollowingChange.
 */
package app.itemlist.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.UserDefaultIcon
import app.icons.getIdentificationDocument
import app.items3.Verification
import app.theme.ColorPalette
import app.theme.FontSizes
import app.ui.AppAsyncImage
import app.ui.AppIcons
import app.ui.ItemsListEmpty
import app.ui.PlaceholderState
import app.ui.components.placeholder
import app.ui.components.shimmer
import app.ui.ThemedComponents.Companion.rememberContextConfig as rememberImageRequest

@Composable
fun userItem(
    user: FollowedUsersModel.Data.User,
    onUserClick: () -> Unit,
    onFollowingChange: (Boolean) -> Unit,
    onMyListItemClick: (Any, Int) -> Unit,
    modifier: Modifier,
    isMine: Boolean,
    myList: PlaceholderState,
) {
    Column(modifier = modifier) {
        // Header row: avatar, name and verification badge, followed by the follow button
        val headerModifier = Modifier
            .animateContentSize()
            .clickable(enabled = !isMine, onClick = onUserClick)
            .padding(16.dp)
        // animateContentSize comes before padding in the shared modifier, so the animated size
        // includes the 16dp padding; shimmer is added only when isMine.
        Row(
            modifier = if (isMine) headerModifier.shimmer() else headerModifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weighting this inner row lets it take the remaining width, so the follow button
            // keeps its natural size at the end.
            Row(
                modifier = Modifier.weight(1f, fill = true),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One painter serves as placeholder, error and fallback, so loading, failed and
                // missing images all show the default user icon.
                val defaultIcon = rememberVectorPainter(AppIcons.UserDefaultIcon)
                AppAsyncImage(
                    model = rememberImageRequest(user.profileImageUrl, true),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .placeholder(isMine),
                    placeholder = defaultIcon,
                    error = defaultIcon,
                    fallback = defaultIcon,
                    contentScale = ContentScale.Crop,
                )
                // With fill = isMine, the name stretches across the free width in placeholder
                // mode; otherwise it takes only the width it needs, so the badge sits right after
                // it. The 24dp minimum height matches the badge size.
                Text(
                    text = user.screenName,
                    modifier = Modifier
                        .weight(1f, fill = isMine)
                        .heightIn(min = 24.dp)
                        .placeholder(isMine)
                        .wrapContentHeight(Alignment.CenterVertically),
                    fontSize = FontSizes.bodySize,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // Only the VERIFIED status shows a badge; every other status shows nothing.
                if (user.verifiedBadgeStatus == Verification.VERIFIED) {
                    Icon(
                        imageVector = getIdentificationDocument(),
                        contentDescription = stringResource(2131952248),
                        modifier = Modifier.size(24.dp),
                        tint = ColorPalette.verified,
                    )
                }
            }

            if (!isMine) {
                // isFollowUpdating is passed as checked, so the button ignores clicks while it is
                // true.
                followButton(
                    isFollowing = user.isFollowing.value,
                    onCheckedChange = onFollowingChange,
                    checked = user.isFollowUpdating.value,
                )
            }
        }

        // Animating this Box's size smooths the height change when the content switches between
        // the list and the empty message.
        Box(modifier = Modifier.animateContentSize()) {
            // The row is shown only when user.items.items has entries; an empty list falls back to
            // ItemsListEmpty.
            if (user.items.items.isNotEmpty()) {
                UserListRow(user.items, onMyListItemClick, isMine = isMine, myList = myList)
            } else {
                ItemsListEmpty(2131952603, null)
            }
        }
    }
}
