/*
 * Builds the Compose pieces of a profile screen: brand list, identity-verification badges, user
 * info with an optional alert, a row of counts, a checkbox row, a rating summary, and the outer
 * container that hosts the user-info pager. Each piece is stateless and reports taps to the caller
 * through lambdas, so any change in what is shown comes from new arguments. The cards share
 * CardShape, CardElevation and contentPadding(), so changing those values restyles every card at
 * once. ProfileContent is the entry point and holds the only remembered value, a URL click
 * listener for business users.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.IdentificationDocumentIcon
import app.icons.IdentificationDocumentOutlineIcon
import app.theme.ColorPalette
import app.theme.iconFontFamily
import app.theme.listHorizontalPadding
import app.ui.Alert
import app.ui.AlertAction
import app.ui.AlertSize
import app.ui.ContentContainer
import app.ui.ListRow
import app.ui.NoticeStyle
import app.ui.SectionTitle
import common.MessageText
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.profile.ProfileUiAction
import jp.co.ixralia.fril.ui.profile.UrlClickListener

/**
 * Outer side margin that ProfileContent applies around the whole pager, separate from the inner
 * padding that contentPadding() gives each card.
 */
val ScreenHorizontalPadding = 8.dp

val CardElevation = 2.dp

/**
 * The corner radius reuses the elevation value, so both are 2.dp, and changing CardElevation also
 * changes how rounded every card is.
 */
val CardShape = RoundedCornerShape(CardElevation)

val PrimaryTextColor = ColorPalette.PrimaryText

val SecondaryTextColor = ColorPalette.SecondaryText

/**
 * Renders a titled card with one tappable row per brand and an optional "more" button. An empty
 * list still shows the title.
 */
@Composable
fun BrandSection(
    brands: List<BrandItem>,
    showMoreButton: Boolean,
    onBrandClick: (Int) -> Unit,
    onMoreClick: () -> Unit,
) {
    Card(shape = CardShape, elevation = CardElevation) {
        Box {
            // The 40.dp bottom padding leaves room for the overlaid "more" button so it does not
            // cover the last brand row, even when the button is hidden.
            Column(Modifier.padding(bottom = 40.dp)) {
                SectionTitle(text = stringResource(2131952105))
                for (brand in brands) {
                    // Each row passes its brand's id, not its list position, so onBrandClick(5)
                    // means the brand whose id is 5.
                    ListRow(
                        text = brand.name,
                        modifier = Modifier.clickable { onBrandClick(brand.id) },
                        trailing = {
                            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                        },
                    )
                }
            }
            if (showMoreButton) {
                // Placed inside the Box rather than the Column, so it floats at the card's
                // bottom-right over the reserved padding.
                TextButton(
                    onClick = onMoreClick,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp),
                ) {
                    Text(text = stringResource(R.string.profile_show_more))
                }
            }
        }
    }
}

/**
 * Shows the verification status, an edit button and, when flagged, a closable notice. userInfo is
 * read only for the alert flag.
 */
@Composable
internal fun UserInfoSection(
    userInfo: ProfileUserInfoPagerUiData,
    onEditClick: () -> Unit,
    onAlertCloseClick: () -> Unit,
) {
    val horizontalPadding = contentPadding()
    Card(shape = CardShape, elevation = CardElevation) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Dims the label to 0.54 of the content alpha so it reads as secondary next to the
                // status text.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(text = stringResource(R.string.profile_identity_verification), fontSize = 12.sp)
                }
                Icon(
                    IdentificationDocumentIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ColorPalette.VerifiedIcon,
                )
                Text(
                    text = stringResource(2131952246),
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = 10.sp,
                )
            }
            TextButton(
                onClick = onEditClick,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 24.dp, end = 8.dp),
            ) {
                Text(text = stringResource(R.string.profile_edit))
            }
            // Closing the alert only calls onAlertCloseClick. The alert disappears only once the
            // caller supplies data with shouldShowAlert set to false.
            if (userInfo.userInfoAlertUiData.shouldShowAlert) {
                Alert(
                    style = NoticeStyle.Notice,
                    message = stringResource(2131952250),
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(top = 24.dp, bottom = 16.dp),
                    size = AlertSize.Small,
                    action = AlertAction.Close,
                    onActionClick = { onAlertCloseClick() },
                )
            }
        }
    }
}

/**
 * Fixed 56.dp card whose whole surface is clickable. The onClick overload of Card needs the
 * ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VerifiedBadgeCard(onClick: () -> Unit) {
    val horizontalPadding = contentPadding()
    Card(
        onClick = onClick,
        modifier = Modifier.height(56.dp),
        shape = CardShape,
        elevation = CardElevation,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(text = stringResource(R.string.profile_identity_verification), fontSize = 12.sp)
            }
            Icon(
                IdentificationDocumentIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ColorPalette.VerifiedIcon,
            )
            Text(
                text = stringResource(2131952246),
                modifier = Modifier.padding(start = 4.dp),
                fontSize = 10.sp,
            )
        }
    }
}

/**
 * Lays the items out side by side in one 72.dp card, each showing a label and its count.
 */
@Composable
internal fun MenuList(items: List<ProfileListItem>, onClick: (ProfileListItem) -> Unit) {
    val horizontalPadding = contentPadding()
    Card(
        modifier = Modifier.height(72.dp),
        shape = CardShape,
        elevation = CardElevation,
    ) {
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // An empty list leaves a blank 72.dp card.
            for (item in items) {
                // weight(1f) gives every item an equal share of the width, so three items get a
                // third each. clickable comes before padding, so the tap area includes the padded
                // edges.
                Column(
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable { onClick(item) }
                        .padding(horizontal = horizontalPadding),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        Text(text = stringResource(id = item.textResId), fontSize = 10.sp)
                    }
                    Text(
                        text = item.count.toString(),
                        modifier = Modifier.padding(top = 4.dp),
                        fontSize = 16.sp,
                    )
                }
            }
        }
    }
}

/**
 * Card with a checkbox, a title and a resource-backed label. The checked state comes only from the
 * caller.
 */
@Composable
internal fun CheckboxRow(
    title: String,
    checked: Boolean,
    label: MessageText,
    onClick: () -> Unit,
) {
    val horizontalPadding = contentPadding()
    Card(shape = CardShape, elevation = CardElevation) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The new value from the checkbox is ignored and the same onClick is called, so a row
            // tap and a checkbox tap are handled identically.
            Checkbox(checked = checked, onCheckedChange = { onClick() })
            Column {
                Text(text = title, fontSize = 14.sp)
                Text(text = stringResource(id = label.textResId), fontSize = 12.sp)
            }
        }
    }
}

/**
 * Top-level screen content that wraps ProfileUserInfoPager in a full-size background container and
 * forwards all user actions through the single actions callback.
 */
@Composable
fun ProfileContent(
    profileUserInfoPagerUiData: ProfileUserInfoPagerUiData,
    brands: List<BrandItem>,
    userListState: LazyListState,
    actions: (ProfileUiAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on isBusinessUser, so the listener is rebuilt only when that flag flips. Non-business
    // users get null, and the pager receives no URL listener.
    val urlClickListener = remember(profileUserInfoPagerUiData.isBusinessUser) {
        if (profileUserInfoPagerUiData.isBusinessUser) UrlClickListener(actions) else null
    }

    // background comes before the padding modifiers, so the colour fills the whole area, including
    // the side margins and the navigation-bar inset. The content is then kept clear of the
    // navigation bar.
    ContentContainer(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.Background)
            .padding(horizontal = ScreenHorizontalPadding)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopCenter,
    ) {
        ProfileUserInfoPager(
            userListState = userListState,
            uiData = profileUserInfoPagerUiData,
            actions = actions,
            urlClickListener = urlClickListener,
            brands = brands,
        )
    }
}

/**
 * Clickable 56.dp summary card with a dimmed label followed by one icon-and-count pair per rating
 * item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RatingCard(items: List<RatingItem>, onClick: () -> Unit) {
    val horizontalPadding = contentPadding()
    Card(
        onClick = onClick,
        modifier = Modifier.height(56.dp),
        shape = CardShape,
        elevation = CardElevation,
    ) {
        Row(
            Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(text = stringResource(R.string.profile_rating), fontSize = 12.sp)
            }
            // This is the only weighted child in the row, so it takes all the width left after the
            // label whatever the 2.5f value is. SpaceEvenly then spreads the rating entries across
            // that width.
            Row(
                Modifier.weight(2.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (item in items) {
                    Row {
                        // The icon glyph is drawn as text in the icon font
                        Text(
                            text = item.iconText,
                            color = item.color,
                            fontSize = 18.sp,
                            fontFamily = iconFontFamily(),
                        )
                        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                            // Counts are shown as plain integers via toString, with no grouping or
                            // abbreviation.
                            Text(text = item.count.toString(), fontSize = 14.sp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Same layout as VerifiedBadgeCard, but with the outlined document icon and the unverified tint.
 * The icon and its text sit in a nested Row so they stay together as one group.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UnverifiedBadgeCard(onClick: () -> Unit) {
    val horizontalPadding = contentPadding()
    Card(
        onClick = onClick,
        modifier = Modifier.height(56.dp),
        shape = CardShape,
        elevation = CardElevation,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(text = stringResource(R.string.profile_identity_verification), fontSize = 12.sp)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    IdentificationDocumentOutlineIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ColorPalette.UnverifiedIcon,
                )
                Text(
                    text = stringResource(2131952248),
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = 10.sp,
                )
            }
        }
    }
}

/**
 * Single source for the inner horizontal padding of the cards. It is a composable because
 * listHorizontalPadding() is, so it can only be called during composition.
 */
@Composable
fun contentPadding(): Dp = listHorizontalPadding()
