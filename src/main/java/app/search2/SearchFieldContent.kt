package app.search2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

/**
 * The search field's frame: the field, then the label in placeholder colour while the field is
 * empty, or, while it is inactive and hidden, its text on one line; then the frame's effects.
 */
@Composable
internal fun SearchFieldContent(
    alwaysShowText: Boolean,
    isActive: () -> Boolean,
    state: TextFieldState,
    field: @Composable () -> Unit,
    textStyle: TextStyle,
    colors: TextFieldColors,
    label: @Composable () -> Unit,
    effects: @Composable () -> Unit,
) {
    field()
    if (state.text.isEmpty()) {
        CompositionLocalProvider(LocalContentColor provides colors.placeholderColor(true).value, content = label)
    } else if (!alwaysShowText && !isActive()) {
        Text(state.text.toString(), style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
    effects()
}

/** Lays the frame's children over each other, or side by side when [horizontal]. */
internal class SecondaryMeasurePolicy(private val horizontal: Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        val width = if (horizontal) placeables.sumOf { it.width } else placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(width.coerceIn(constraints.minWidth, constraints.maxWidth), height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var x = 0
            placeables.forEach {
                it.place(x, (height - it.height) / 2)
                if (horizontal) x += it.width
            }
        }
    }
}
