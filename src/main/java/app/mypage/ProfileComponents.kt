/*
 * Builds Compose pieces for a profile screen: a user card with avatar, name, verification markers,
 * load and error states, and a notification bell with a count badge, plus labeled value rows,
 * section titles, action rows and a login button. The composables keep no state of their own;
 * values arrive as parameters, and every click handler set here reports through an onClick
 * callback as a ProfileClickEvent. The caller owns all state and must pass new values to change
 * what is shown. The spacing constants at the top tie the layouts together, and text emphasis
 * comes from LocalContentAlpha levels.
 */
@file:JvmName("ProfileComponents")

package app.mypage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.icons.ChevronRightIcon
import app.icons.IcBellOnIconHolder.getIcBellOnIcon
import app.icons.identificationDocument
import app.icons.VerifiedBadgeIcon
import app.icons.WarningOutlinedIconHolder.getWarningOutlinedIcon
import app.theme.BadgeColor
import app.theme.BannerContentColor
import app.theme.ValueFontFamily
import app.theme.VerifiedBadgeColor
import app.ui.Alert
import app.ui.AlertAction
import app.ui.AlertSize
import app.ui.AutoSizeText
import app.ui.DefaultHolder
import app.ui.NoticeStyle
import app.ui.PrimaryButton
import app.ui.ThemedComponents
import app.ui.ThemedComponents.Companion.rememberContextConfig as rememberNetworkImageRequest
import app.ui.icons.notificationBadgeIcon
import app.ui.withTag as tagged

/**
 * With this at 36.dp it sets both the avatar size and part of the identity row's start indent in
 * ProfileUserCard.
 */
val sectionSpacing = 36.dp
/**
 * Also used as the icon size in several places, so changing it resizes icons as well as spacing.
 */
val contentPadding = 16.dp
/**
 * itemSpacing and gapSpacing are aliases of contentPadding, so all three are 16.dp and change
 * together; gapSpacing / 2 below is therefore 8.dp.
 */
val itemSpacing = contentPadding
val gapSpacing = itemSpacing

/**
 * Has no click handling of its own; ProfileUserCard makes it tappable through the modifier it
 * passes in.
 */
@Composable
fun ProfileIconTextRow(
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = DefaultHolder.identificationDocument,
            contentDescription = null,
            modifier = Modifier.size(contentPadding),
            tint = BannerContentColor
        )

        // weight(1f) gives the text all width left over after the two fixed 16.dp icons, which
        // pushes the chevron to the row's end.
        Text(
            text = stringResource(2131952246),
            modifier = Modifier.weight(1f),
            color = BannerContentColor,
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
        )

        Icon(
            imageVector = DefaultHolder.ChevronRightIcon,
            contentDescription = null,
            modifier = Modifier.size(contentPadding),
            tint = BannerContentColor
        )
    }
}

/**
 * Because modifier has a default and the later salesSubtitle does not, a caller that omits
 * modifier has to pass salesSubtitle by name.
 */
@Composable
fun ProfileSalesPointsSummary(
    salesValueText: String,
    pointValueText: String,
    modifier: Modifier = Modifier,
    salesSubtitle: String?
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Only the sales row can carry a warning subtitle, and it uses a slightly larger font size
        // than the points row.
        ProfileLabeledValue(
            title = stringResource(2131951948),
            value = salesValueText,
            fontSize = 14.sp,
            subtitle = salesSubtitle
        )
        ProfileLabeledValue(
            title = stringResource(2131951946),
            value = pointValueText,
            fontSize = 12.sp
        )
    }
}

@Composable
@JvmName("ProfileLabeledValue")
fun ProfileLabeledValue(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    subtitle: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131165411))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(2131166102))
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is shown at 0.54 alpha and the value at 0.87, so the value reads as the
            // stronger of the pair.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = title,
                    modifier = Modifier.padding(end = 4.dp),
                    fontSize = fontSize,
                    style = MaterialTheme.typography.body2
                )
            }
            CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
                // Single line with ellipsis and a 10.sp minimum font size, so a long value stays
                // on the title's line instead of wrapping.
                AutoSizeText(
                    text = value,
                    minFontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ValueFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h5
                )
            }
        }
        // Both null and "" skip the warning row entirely, so an empty string never leaves a blank
        // line.
        if (!subtitle.isNullOrEmpty()) {
            // Arrangement.End right-aligns the warning icon and subtitle under the value column.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = DefaultHolder.getWarningOutlinedIcon(),
                    contentDescription = stringResource(2131951812),
                    modifier = Modifier.padding(end = 4.dp),
                    tint = MaterialTheme.colors.error
                )
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colors.error,
                        fontSize = fontSize,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}

@Composable
fun ProfileSectionTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
        Text(
            text = title,
            modifier = modifier,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * enabled and clickable only change the text's look; no click handler is attached here, so any
 * interaction comes from the caller's modifier.
 */
@Composable
fun ProfileActionItem(
    text: String,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    badge: Boolean = false,
    clickable: Boolean = false
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(2131166102))
            .padding(horizontal = dimensionResource(2131165411), vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
                // With Color.Unspecified, Material Text falls back to the content color at the
                // provided 0.87 alpha, while an explicit primary color is drawn as is. A null
                // fontWeight keeps the weight from body1.
                Text(
                    text = text,
                    color = if (enabled) MaterialTheme.colors.primary else Color.Unspecified,
                    fontWeight = if (clickable) FontWeight.Bold else null,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        // Because the outer row uses SpaceBetween, the badge sits at the far end, away from the
        // icon and label.
        if (badge) {
            Icon(
                imageVector = DefaultHolder.notificationBadgeIcon,
                contentDescription = stringResource(2131951964),
                modifier = Modifier.size(16.dp),
                tint = BadgeColor
            )
        }
    }
}

@Composable
fun ProfileUserCard(
    imageUrl: String?,
    userNameText: String,
    badgeCount: Int?,
    state: LoadState2?,
    verificationStatus: Int,
    showVerificationBadge: Boolean,
    onClick: (ProfileClickEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The left Box takes the remaining width with weight(1f), and the bell column to its right
    // keeps its natural width.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(2131165388))
                .padding(horizontal = dimensionResource(2131165411)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val profileModifier = Modifier.weight(1f)
            profileModifier.tagged("Profile")
            // Taps anywhere in this Box report Profile, except on the identity row below, whose
            // own clickable handles the tap and reports IdentityVerification.
            Box(
                modifier = profileModifier.clickable { onClick(ProfileClickEvent.Profile) }
            ) {
                // A null state draws nothing, but the Box stays clickable and the bell column is
                // still shown.
                when (state) {
                    null -> {}
                    LoadState2.USER -> {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(gapSpacing / 2),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val request = rememberNetworkImageRequest(imageUrl, true)
                                // Placeholder, error and fallback all use the same drawable, so
                                // the avatar looks the same while loading, after a failure or with
                                // no URL.
                                val placeholder = painterResource(2131231063)
                                val error = painterResource(2131231063)
                                val fallback = painterResource(2131231063)
                                // Padding comes before size, so the image itself is 36.dp and the
                                // paddings add 32.dp of height and 8.dp of trailing space around
                                // it.
                                ThemedComponents.LabeledComposable(
                                    model = request,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(vertical = itemSpacing)
                                        .padding(end = gapSpacing / 2)
                                        .size(sectionSpacing)
                                        .clip(CircleShape),
                                    placeholder = placeholder,
                                    error = error,
                                    fallback = fallback
                                )
                                CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
                                    Text(
                                        text = userNameText,
                                        style = MaterialTheme.typography.subtitle1
                                    )
                                }
                                // Only a verificationStatus of 2 adds the badge after the name.
                                if (verificationStatus == 2) {
                                    Icon(
                                        imageVector = DefaultHolder.VerifiedBadgeIcon,
                                        contentDescription = null,
                                        modifier = Modifier.size(contentPadding),
                                        tint = VerifiedBadgeColor
                                    )
                                }
                            }
                            // The identity row and the notice further below both depend on a
                            // verificationStatus of 1.
                            if (verificationStatus == 1) {
                                ProfileIconTextRow(
                                    modifier = Modifier
                                        .padding(start = sectionSpacing + itemSpacing, bottom = itemSpacing)
                                        .clickable { onClick(ProfileClickEvent.IdentityVerification) }
                                )
                            }
                        }
                    }
                    LoadState2.LOADING -> {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = MaterialTheme.colors.primary)
                        }
                    }
                    // Both states share one layout; RELOADING differs only in putting the retry
                    // button into its loading look.
                    LoadState2.ERROR, LoadState2.RELOADING -> {
                        Column(
                            modifier = Modifier.padding(end = gapSpacing),
                            verticalArrangement = Arrangement.spacedBy(7.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                                Text(text = stringResource(R.string.mypage_load_error))
                            }
                            PrimaryButton(
                                onClick = { onClick(ProfileClickEvent.Retry) },
                                modifier = Modifier.fillMaxWidth(),
                                loading = state == LoadState2.RELOADING
                            ) {
                                Text(text = stringResource(R.string.mypage_retry))
                            }
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .clickable { onClick(ProfileClickEvent.Notifications) }
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 40×30.dp minimum box leaves room above and to the right of the 24.dp bell,
                // which sits at BottomCenter, so the TopEnd count badge overlaps its corner.
                Box(
                    modifier = Modifier.sizeIn(minWidth = 40.dp, minHeight = 30.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Icon(
                        imageVector = DefaultHolder.getIcBellOnIcon(),
                        contentDescription = stringResource(2131951915),
                        modifier = Modifier.size(24.dp)
                    )
                    // Both null and 0 hide the badge. A negative count is not filtered and is
                    // shown as its own number.
                    if (badgeCount != null && badgeCount != 0) {
                        // Counts above 99 are shown in the capped format.
                        val countText = if (badgeCount > 99) {
                            // For example, a count of 150 is shown with the formatted resource
                            // given 99, while 42 is shown as "42".
                            stringResource(2131952618, 99)
                        } else {
                            badgeCount.toString()
                        }
                        // Modifier order matters here: the circle fill and white ring are drawn
                        // before the padding, so they surround the padded text, and the 16.dp
                        // minimum keeps one-digit counts circular.
                        Text(
                            text = countText,
                            modifier = Modifier
                                .sizeIn(minWidth = 16.dp, minHeight = 16.dp)
                                .background(BadgeColor, CircleShape)
                                .border(1.dp, Color.White, CircleShape)
                                .padding(horizontal = 4.dp, vertical = 1.dp)
                                .wrapContentSize(Alignment.Center)
                                .align(Alignment.TopEnd),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.overline
                        )
                    }
                }
                CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
                    Text(text = stringResource(R.string.mypage_notifications))
                }
            }
        }

        // This composable does not hide the notice when Close is tapped; it stays until the caller
        // passes false for showVerificationBadge or changes the status.
        if (verificationStatus == 1 && showVerificationBadge) {
            Alert(
                style = NoticeStyle.Notice,
                message = stringResource(2131952250),
                modifier = Modifier
                    .padding(horizontal = gapSpacing)
                    .padding(bottom = itemSpacing),
                size = AlertSize.Small,
                action = AlertAction.Close,
                onClick = { onClick(ProfileClickEvent.CloseVerificationNotice) }
            )
        }
    }
}

/**
 * Always reports Login; there is no other event or state passed through.
 */
@Composable
fun ProfileSubmitButton(
    onClick: (ProfileClickEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .heightIn(min = dimensionResource(2131165388))
            .padding(horizontal = dimensionResource(2131165411)),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is applied only to the outer Box; the inner button fills its width.
        PrimaryButton(
            onClick = { onClick(ProfileClickEvent.Login) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.mypage_login))
        }
    }
}
