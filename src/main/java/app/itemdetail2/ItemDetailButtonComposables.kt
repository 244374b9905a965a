/*
 * Draws a bold text label followed by a small right-pointing chevron. It also exposes that content
 * as a RowScope lambda, so a button's row can take it directly.
 */
package app.itemdetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ChevronRightIcon
import app.theme.ColorPalette
import app.ui.DefaultHolder

/**
 * ButtonTextContent: Button label followed by a chevron icon
 */
internal class ButtonTextContent {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(2131951814),
            fontWeight = FontWeight.Bold
        )

        // Chevron icon
        val chevronModifier = Modifier
            .padding(start = 8.dp)
            .size(16.dp)

        // Padding comes before size, so the 8dp gap sits outside the 16dp icon box, and the
        // chevron takes 24dp of row width in all.
        Icon(
            imageVector = DefaultHolder.ChevronRightIcon,
            contentDescription = null,
            modifier = chevronModifier,
            tint = ColorPalette.iconTint
        )
    }
}

/**
 * ItemDetailButtonComposables: Singleton composables for item detail buttons
 */
internal object ItemDetailButtonComposables {
    /**
     * Built once in the object, so every caller shares one lambda; each call makes a fresh
     * ButtonTextContent and passes the receiver row to it.
     */
    val contentLambda: @Composable RowScope.() -> Unit = { ButtonTextContent()(this) }
}
