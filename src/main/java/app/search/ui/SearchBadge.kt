/*
 * Draws a small authenticity or official-shop badge, made of an icon and a one-line label, for an
 * item. A when over the AuthenticityType picks the icon, the tint colour and the localised label
 * into one AuthenticityInfoData. The Row then draws them from that value. The size and font size
 * can be overridden; otherwise the shared defaults below are used.
 */
@file:JvmName("SearchBadge")

package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.icons.InfoResize
import app.icons.authenticityBadgeIcon
import app.itemdetail.AuthenticityType
import app.theme.ColorPalette
import app.theme.FontSizes
import app.ui.DefaultHolder

/**
 * Serves as the padding on each side of the spacer between icon and label.
 */
val badgeBorder: Dp = 1.dp
/**
 * Serves as the default icon edge length when the caller gives no size.
 */
val badgeSize: Dp = 12.dp

@JvmName("badge")
@Composable
internal fun badge(
    badgeType: AuthenticityType,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = FontSizes.smallSize,
    size: Dp = badgeSize,
) {
    // Only the two authenticity states and official shops have a badge; other types draw nothing.
    val authenticityInfoData = when (badgeType) {
        // This branch and the next use the same icon; only the tint and the label tell the two
        // stages apart.
        AuthenticityType.PRE_AUTHENTICITY -> {
            AuthenticityInfoData(
                DefaultHolder.authenticityBadgeIcon,
                ColorPalette.preAuthenticityColor,
                stringResource(id = R.string.authenticity_label_pre),
            )
        }

        AuthenticityType.POST_AUTHENTICITY -> {
            AuthenticityInfoData(
                DefaultHolder.authenticityBadgeIcon,
                ColorPalette.postAuthenticityColor,
                stringResource(id = R.string.authenticity_label_post),
            )
        }

        AuthenticityType.OFFICIAL_SHOP -> {
            AuthenticityInfoData(
                DefaultHolder.InfoResize,
                ColorPalette.officialShopColor,
                stringResource(id = R.string.authenticity_label_official_shop),
            )
        }

        // The early return leaves the composable before the Row, so nothing at all is laid out for
        // these types.
        AuthenticityType.INVALID_SELLER, AuthenticityType.NOT_COVERED -> return
    }
    Row(
        modifier = modifier.padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label doubles as the icon's content description, and the icon takes its tint from
        // the chosen data.
        Icon(
            modifier = Modifier.size(size),
            imageVector = authenticityInfoData.imageVector,
            contentDescription = authenticityInfoData.label,
            tint = authenticityInfoData.tint,
        )
        // Padding of 1dp on every side makes this an empty 2dp by 2dp gap between icon and text.
        Spacer(modifier = Modifier.padding(badgeBorder))
        Text(text = authenticityInfoData.label, fontSize = fontSize)
    }
}
