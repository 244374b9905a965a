/*
 * Shows a small three-dot icon that opens and closes a dropdown menu, and the menu's two items
 * call the caller's two callbacks. The open or closed flag is held in saveable state inside
 * HelpAndScanContent, so it is kept across configuration changes. The icon vector is built once by
 * buildHorizontalDotsIcon and then kept in a file-level variable for every later composition.
 */
package app.listing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
internal fun HelpAndScanContent(
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Each tap on the icon flips this flag. SwitchButton only ever sets it back to false,
        // whether the menu is dismissed or an item is chosen.
        val checked = rememberSaveable { mutableStateOf(false) }
        val icon: ImageVector = buildHorizontalDotsIcon()
        Icon(
            imageVector = icon,
            contentDescription = stringResource(2131952499),
            modifier = Modifier
                .size(16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 16.dp),
                    role = Role.Button,
                    onClick = { checked.value = checked.value.not() },
                ),
        )
        // onDismissClick ends up behind the menu's "Change" item and onConfirmClick behind its
        // "Delete" item. Each runs after the menu has been asked to close.
        SwitchButton(
            checked = checked.value,
            onCheckedChange = { checked.value = false },
            onLongPress = onDismissClick,
            onTap = onConfirmClick,
        )
    }
}

// Built on first use and reused afterwards.
private var horizontalDots: ImageVector? = null

/**
 * Returns the cached vector when there is one. Otherwise it builds the vector, stores it in
 * horizontalDots and returns it, so later calls skip the build.
 */
private fun buildHorizontalDotsIcon(): ImageVector {
    horizontalDots?.let { return it }
    val builder = ImageVector.Builder(
        name = "Horizontaldots",
        defaultWidth = 16.dp,
        defaultHeight = 17.dp,
        viewportWidth = 16f,
        viewportHeight = 17f,
    )
    // Each of the three paths draws one filled round dot of radius 1.5, centred at y 8.5469, with
    // centres at x 2.5, 8 and 13.5 in the 16 by 17 viewport. Four curves trace the circle and
    // close() seals it.
    builder.path(fill = SolidColor(androidx.compose.ui.graphics.Color(4285887861))) {
        moveTo(2.5f, 10.0469f)
        curveTo(3.3284f, 10.0469f, 4.0f, 9.3753f, 4.0f, 8.5469f)
        curveTo(4.0f, 7.7185f, 3.3284f, 7.0469f, 2.5f, 7.0469f)
        curveTo(1.6716f, 7.0469f, 1.0f, 7.7185f, 1.0f, 8.5469f)
        curveTo(1.0f, 9.3753f, 1.6716f, 10.0469f, 2.5f, 10.0469f)
        close()
    }
    builder.path(fill = SolidColor(androidx.compose.ui.graphics.Color(4285887861))) {
        moveTo(8.0f, 10.0469f)
        curveTo(8.8284f, 10.0469f, 9.5f, 9.3753f, 9.5f, 8.5469f)
        curveTo(9.5f, 7.7185f, 8.8284f, 7.0469f, 8.0f, 7.0469f)
        curveTo(7.1716f, 7.0469f, 6.5f, 7.7185f, 6.5f, 8.5469f)
        curveTo(6.5f, 9.3753f, 7.1716f, 10.0469f, 8.0f, 10.0469f)
        close()
    }
    builder.path(fill = SolidColor(androidx.compose.ui.graphics.Color(4285887861))) {
        moveTo(13.5f, 10.0469f)
        curveTo(14.3284f, 10.0469f, 15.0f, 9.3753f, 15.0f, 8.5469f)
        curveTo(15.0f, 7.7185f, 14.3284f, 7.0469f, 13.5f, 7.0469f)
        curveTo(12.6716f, 7.0469f, 12.0f, 7.7185f, 12.0f, 8.5469f)
        curveTo(12.0f, 9.3753f, 12.6716f, 10.0469f, 13.5f, 10.0469f)
        close()
    }
    val icon = builder.build()
    // The vector is stored before it is returned, so the next call returns early at the null check
    // without rebuilding.
    horizontalDots = icon
    return icon
}
