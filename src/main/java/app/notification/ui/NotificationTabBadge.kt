/*
 * Draws one notification tab's label: the title of the category at this tab's index, followed by a
 * round count badge when the badge count is positive. Counts above 99 are not shown as the raw
 * number; they are formatted through a limit string resource with 99 as the argument. The class is
 * a composable function value over ColumnScope, so it can be passed wherever a tab slot of that
 * shape is expected.
 */
package app.notification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.ListDimens
import jp.co.ixralia.fril.R

/** The smallest badge: a circle that one or two digits fit in. */
private val NotificationBadgeSize = 16.dp

/**
 * index must be a valid position in NotificationCategory.entries, from 0 to 2. Any other value
 * makes the title lookup throw.
 */
internal class NotificationTabBadge(
    private val index: Int,
    private val badgeState: NotificationTabUiState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.height(ListDimens.sectionSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = NotificationCategory.entries[index].getTitleResId())
            )

            // A count of zero or below draws only the title, with no spacer and no badge.
            if (badgeState.badgeCount > 0) {
                val badgePadding = 4.dp
                Spacer(Modifier.width(badgePadding))

                val context = LocalContext.current
                val notificationBadgeCount = badgeState.badgeCount
                // For example, 150 becomes the limit string formatted with 99, while 42 is shown
                // as "42". The cutoff and the format argument are both 99.
                val notificationBadgeText = if (notificationBadgeCount > 99) {
                    context.getString(R.string.notification_badge_count_limit, 99)
                } else {
                    notificationBadgeCount.toString()
                }

                // sizeIn keeps a one-digit count at least a 16dp circle. Longer text widens the
                // badge, and CircleShape then rounds its ends into a pill. The background comes
                // before padding in the chain, so the padded area is coloured too.
                Text(
                    text = notificationBadgeText,
                    modifier = Modifier
                        .sizeIn(minWidth = NotificationBadgeSize, minHeight = NotificationBadgeSize)
                        .background(ColorPalette.badgeBackground, CircleShape)
                        .padding(horizontal = badgePadding)
                        .wrapContentSize(Alignment.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
