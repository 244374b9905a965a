package app.ui

import androidx.compose.ui.layout.Placeable
import jp.co.ixralia.fril.ui.components.ModifierLocalAlpha

/**
 * Places the content under a placeholder at the origin, faded out as the placeholder (whose alpha
 * the enclosing ShapeBackgroundNode provides) fades in.
 */
internal class PlaceholderLayoutAction(
    private val node: MeasureNode,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val placeholderAlpha = with(node) { ModifierLocalAlpha.current }
        with(scope) {
            placeable.placeWithLayer(0, 0) { alpha = 1f - placeholderAlpha() }
        }
    }
}
