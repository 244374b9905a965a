/*
 * Draws the profile header: a full-width column over a darkening gradient holding the circular
 * user avatar, an optional official badge, the shop and user names, and a follow or following
 * button, plus a separate full-width header image with its own gradient overlay. ProfileHeader
 * renders ProfileHeaderInfo from the same ProfileHeaderUiState and reports follow taps upward as a
 * Boolean, leaving the follow state and the isProcessing loading flag to the caller. Spacing and
 * gradient values are shared top-level constants.
 */
package profile

import jp.co.ixralia.fril.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ActionCard
import app.ui.ActionCardBordered
import coil.compose.AsyncImage
import coil.request.ImageRequest

val smallSpacing = 8.dp

/**
 * ARGB black fading from alpha 0x44 at the top to fully transparent at the bottom; used over the
 * header image.
 */
val overlayGradientColors = listOf(
        Color(0x44000000),
        Color(0x00000000)
)

val headerPadding = 24.dp

/**
 * Stronger overlay for the header column; it fades only from alpha 0x50 down to 0x30, so the
 * bottom stays darkened behind the white text.
 */
val overlayGradientColorsStrong = listOf(
        Color(0x50000000),
        Color(0x30000000)
)

val mediumSpacing = 16.dp

@Composable
fun ProfileHeader(
        profileHeaderUiState: ProfileHeaderUiState,
        profileFollowButtonUiState: ProfileFollowButtonUiState,
        onFollowButtonClicked: Function1<Boolean, Unit>,
        modifier: Modifier
): Unit {
    Column(
            modifier = modifier
                    .fillMaxWidth()
                    .drawWithContent {
                        // drawRect runs before drawContent, so the gradient sits behind the
                        // children, and because this modifier comes before padding it covers the
                        // whole column, padding included.
                        drawRect(Brush.verticalGradient(overlayGradientColorsStrong))
                        drawContent()
                    }
                    .padding(
                            horizontal = mediumSpacing,
                            vertical = smallSpacing
                    )
    ) {
        // The avatar and names row comes first, and any follow button is placed below it, aligned
        // to the end.
        ProfileHeaderInfo(profileHeaderUiState)
        // No follow button is drawn unless isVisible is set; isFollowing then picks between the
        // bordered "following" card and the plain "follow" card.
        if (profileFollowButtonUiState.isVisible) {
            if (profileFollowButtonUiState.isFollowing) {
                // The lambda argument is the requested state: the following card passes false and
                // the follow card passes true, while isProcessing only switches the card to its
                // loading look.
                ActionCardBordered(
                        onClick = { onFollowButtonClicked.invoke(false) },
                        modifier = Modifier.align(Alignment.End),
                        loading = profileFollowButtonUiState.isProcessing,
                        content = { Text(text = stringResource(R.string.following)) }
                )
            } else {
                ActionCard(
                        onClick = { onFollowButtonClicked.invoke(true) },
                        modifier = Modifier.align(Alignment.End),
                        loading = profileFollowButtonUiState.isProcessing,
                        content = { Text(text = stringResource(R.string.follow)) }
                )
            }
        }
    }
}

@Composable
fun ProfileHeaderImage(imageUrl: String, modifier: Modifier) {
    // The request is rebuilt on each recomposition from imageUrl, with a crossfade once the image
    // arrives.
    val request: ImageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build()
    // Placeholder and error use the same drawable, so a loading image and a failed one look alike;
    // Crop fills the fixed height at full width.
    AsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier
                    .fillMaxWidth()
                    .height(dimensionResource(2131166103))
                    .drawWithContent {
                        // Here the content is drawn first and the gradient after it, so the
                        // overlay darkens the top of the image rather than sitting behind it.
                        drawContent()
                        drawRect(Brush.verticalGradient(overlayGradientColors))
                    },
            placeholder = painterResource(2131230853),
            error = painterResource(2131230853),
            contentScale = ContentScale.Crop
    )
}

@Composable
fun ProfileHeaderInfo(uiState: ProfileHeaderUiState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // BottomEnd alignment stacks the badge over the avatar's bottom-right corner.
        Box(contentAlignment = Alignment.BottomEnd) {
            val request: ImageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.userImageUrl)
                    .crossfade(true)
                    .build()
            AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier
                            .size(dimensionResource(2131166082))
                            .clip(CircleShape),
                    placeholder = painterResource(2131231063),
                    error = painterResource(2131231063),
                    contentScale = ContentScale.Crop
            )
            // The badge is sized with headerPadding and offset 3dp right and 2dp down, so it hangs
            // slightly past the avatar's edge.
            if (uiState.isOfficialIconVisible) {
                Image(
                        painter = painterResource(2131231017),
                        contentDescription = stringResource(2131952681),
                        modifier = Modifier
                                .size(headerPadding)
                                .offset(x = 3.dp, y = 2.dp),
                        contentScale = ContentScale.Crop
                )
            }
        }
        // The minimum height equals the avatar size, so with Arrangement.Bottom the names sit
        // flush with the avatar's bottom when they are shorter than it.
        Column(
                modifier = Modifier
                        .sizeIn(minHeight = dimensionResource(2131166082))
                        .padding(start = 16.dp),
                verticalArrangement = Arrangement.Bottom
        ) {
            // The shop name may wrap to three lines before it is ellipsized, and its white text
            // depends on the dark gradient behind it.
            Text(
                    text = uiState.shopName,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleLarge
            )
            // The user name line is only shown when a name is set
            if (uiState.userName.isNotEmpty()) {
                // userName is passed as a format argument into a string resource and is cut to at
                // most two lines.
                Text(
                        text = stringResource(2131953295, uiState.userName),
                        modifier = Modifier.padding(top = dimensionResource(2131166146)),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
