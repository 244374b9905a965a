package jp.co.ixralia.fril.ui.imagepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/** The selection number of a picked image. */
@Composable
fun NumberText(label: String) {
    Text(text = label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

/**
 * A round badge: filled and numbered when [selected], otherwise an empty white ring.
 */
@Composable
fun NumberBadgeHost(selected: Boolean, number: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(4.dp)
            .size(24.dp)
            .background(if (selected) ColorPalette.primary else Color.Transparent, CircleShape)
            .border(1.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) NumberText(number)
    }
}

/** The badge of the image viewer's bar; a tap asks for the opposite of [enabled]. */
@Composable
fun SelectableNumberBadge(title: String, onClick: (Boolean) -> Unit, enabled: Boolean) {
    NumberBadgeHost(
        selected = enabled,
        number = title,
        modifier = Modifier.clickable { onClick(!enabled) },
    )
}
