/*
 * Measures the review text and an optional expand toggle in two subcompose slots.
 * ToggleState.visible decides whether the toggle slot is composed at all.
 */
package app.review

import composable.ComposableLambda
import layout.MeasureResult
import layout.SubcomposeMeasureScope
import unit.Constraints
import unit.Dp

// Places the text at full width and, when it can be expanded, the toggle right-aligned below it.
class ReviewLayoutMeasure(val state: ToggleState, val title: String, val linkHandler: LinkClickListener) :
    Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        val textWidth = constraints.maxWidth
        // Slot 0 is always the text. Setting minWidth to maxWidth makes it fill the width, and [0]
        // requires the slot to emit a measurable.
        val textMeasurable = scope.subcompose(
            0,
            ComposableLambda(632679493, true, ReviewTextFieldContent(state, title, linkHandler))
        )[0].measure(constraints.copy(minWidth = textWidth, minHeight = 0))
        val toggleMeasurable = if (state.visible.value) {
            val measurable = scope.subcompose(
                1,
                ComposableLambda(-2047775039, true, ToggleSwitchContent(state))
            )[0]
            // The toggle gets only the height left under the text: maxHeight 500 with text height
            // 120 leaves 380. Unbounded height stays unbounded instead of being reduced.
            val toggleHeight = if (constraints.maxHeight != Int.MAX_VALUE) constraints.maxHeight - textMeasurable.height else Int.MAX_VALUE
            measurable.measure(constraints.copy(minHeight = 0, maxHeight = toggleHeight))
        } else null
        // Without a toggle, 8 dp rounded to pixels is added below the text.
        val height = textMeasurable.height + (toggleMeasurable?.height ?: scope.roundToPx( Dp(8f)) )
        return scope.layout(
            constraints.maxWidth,
            height,
            placementBlock = PlaceLayoutBlock(
                textMeasurable = textMeasurable,
                toggleMeasurable = toggleMeasurable,
                constraints = constraints
            )
        )
    }
}
