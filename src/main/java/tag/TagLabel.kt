package tag

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The colours of a tag label: its fill, its text and its outline. */
interface TagColors {
    fun backgroundColor(): Color

    fun textColor(): Color

    fun borderColor(): Color
}

/** A short text in a small outlined box, coloured by [colors]. */
@Composable
fun TagLabel(text: String, colors: TagColors, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    val shape = RoundedCornerShape(2.dp)
    Text(
        text = text,
        modifier = modifier
            .background(colors.backgroundColor(), shape)
            .border(1.dp, colors.borderColor(), shape)
            .padding(horizontal = 4.dp, vertical = 1.dp),
        color = colors.textColor(),
        style = style,
    )
}
