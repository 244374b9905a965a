package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

/** File-private cache, filled on the first read of VerifiedBadgeIcon. */
private var _verifiedBadgeIcon: ImageVector? = null

/** The badge beside the name of a user whose identity is verified: a filled disc (tinted by the caller). */
@Suppress("UnusedReceiverParameter")
val DefaultHolder.VerifiedBadgeIcon: ImageVector
    get() = _verifiedBadgeIcon ?: ImageVector.Builder(
        name = "Verified badge",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(8f, 1f)
            arcToRelative(7f, 7f, 0f, true, true, 0f, 14f)
            arcToRelative(7f, 7f, 0f, true, true, 0f, -14f)
            close()
        }
    }.build().also { _verifiedBadgeIcon = it }
