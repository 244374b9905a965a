/*
 * Builds a dialog title row. IconTitle hands an icon slot and a title slot to TwoItemLayoutPolicy,
 * which treats them as its first and second children. TitleWithCloseButton fills the icon slot
 * with a white close button that reports clicks to the caller.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun IconTitle(
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier,
) {

    // The icon Box must stay first and the title Box second, because the policy reads measurables
    // 0 and 1 by index and limits the title's width by twice the icon's width.
    Layout(
        measurePolicy = remember { TwoItemLayoutPolicy },
        modifier = modifier,
        content = {
            Box(
                Modifier
                    .sizeIn(minWidth = 56.dp, minHeight = 56.dp)
                    .wrapContentSize(Alignment.Center)
            ) {
                // Icon content is drawn at 0.54 content alpha inside a box of at least 56 by 56
                // dp, with the icon centred in it.
                CompositionLocalProvider(
                    LocalContentAlpha provides 0.54f,
                    content = icon
                )
            }
            Box(Modifier.padding(vertical = 16.dp)) {
                // The title uses subtitle1 in bold with centred text, and its 16 dp vertical
                // padding counts toward the row height that the policy computes.
                ProvideTextStyle(
                    value = MaterialTheme.typography.subtitle1.copy(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    content = title
                )
            }
        }
    )
}

/**
 * Puts a Close icon button with white content in IconTitle's icon slot, with its accessibility
 * label read from the action_close string resource.
 */
@Composable
internal fun TitleWithCloseButton(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
) {
    IconTitle(
        icon = {
            val contentDescription = stringResource(
                R.string.action_close
            )
            IconButton(
                onClick = onCloseClick,
                colors = IconButtonDefaults.iconButtonColors(contentColor = Color.White)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = contentDescription
                )
            }
        },
        title = title,
        modifier = modifier
    )
}
