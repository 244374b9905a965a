/*
 * Draws text that shrinks its font until the laid-out text no longer overflows its height
 * constraint. renderText wraps a String in an AnnotatedString and forwards every argument to
 * renderAnnotatedText. renderAnnotatedText resolves color and style, then measures through a
 * custom MeasurePolicy that has no children. The policy stores its final TextLayoutResult in a
 * remembered state, which both the drawBehind painter and the semantics layout action read, so
 * neither has anything to show until the first measure pass has run.
 */
@file:JvmName("TextKt")

package app.ui

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.isUnspecified
import kotlin.collections.emptyList
import kotlin.math.roundToInt

/**
 * Unlike renderText, minFontSize, fontWeight, overflow and maxLines have no defaults here, so
 * every caller must supply them; fontSize, minFontSize and shrinkFactor control the shrinking.
 */
@Composable
@JvmName("renderAnnotatedText")
fun renderAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit,
    shrinkFactor: Float = 0.9f,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight?,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow,
    softWrap: Boolean = true,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // Color falls back in order: the explicit color, then the style's color, then the ambient
    // content color with the ambient content alpha applied.
    val textColor = color.takeOrElse {
        style.color.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) }
    }
    // The explicit arguments override the style, while unspecified sizes and null fields keep the
    // style's values, so an unspecified fontSize makes the style's size the starting size.
    val textStyle = style.merge(
        TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
    )
    val textMeasurer = rememberTextMeasurer()
    // Holds the latest layout from measure; remember keeps it across recompositions so that draw
    // and semantics read this node's last result.
    val layoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    Layout(
        modifier =
            modifier.graphicsLayer().drawBehind {
                drawIntoCanvas {
                    val localLayoutResult = layoutResultState.value
                    // Before the first measure the state is null and nothing is painted.
                    if (localLayoutResult != null) {
                        TextPainter.paint(it, localLayoutResult)
                    }

                }

            }.semantics(mergeDescendants = false) {
                this.text = text
                // Hands the stored layout to anyone querying semantics and returns false while no
                // layout has been measured yet.
                getTextLayoutResult {
                    val localLayoutResult = layoutResultState.value
                    if (localLayoutResult != null) {
                        it.add(localLayoutResult)
                        true
                    } else {
                        false
                    }
                }
            },
        measurePolicy = remember(
            textStyle, textMeasurer, text, overflow, softWrap, maxLines, shrinkFactor, minFontSize, onTextLayout
        ) {
            // The policy is rebuilt, and the text remeasured, whenever any remembered key changes,
            // including the merged style and the shrink settings.
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    var resolvedStyle = textStyle
                    var result: TextLayoutResult
                    // Shrink the font step by step until the text fits or the minimum size is reached
                    while (true) {
                        // Each pass measures the full text with the current style, no placeholders
                        // and the incoming constraints.
                        result =
                            textMeasurer.measure(
                                text,
                                resolvedStyle,
                                overflow,
                                softWrap,
                                maxLines,
                                emptyList(),
                                constraints
                            )

                        when {
                            // Only height overflow shrinks the font; text that fits, or overflows
                            // in width alone, ends the loop at the current size.
                            result.didOverflowHeight -> {
                                // Scaling needs a concrete size, so overflowing text that gets no
                                // fontSize from the arguments or the style throws here.
                                if (resolvedStyle.fontSize.isUnspecified)
                                    throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                                // With 20.sp, shrinkFactor 0.9 and minFontSize 15.sp, the size
                                // goes from 20 to 18 to 16.2, then 14.58 is clamped to 15; if 15
                                // still overflows, the next pass breaks with the 15.sp layout.
                                val scaledSize = resolvedStyle.fontSize * shrinkFactor
                                val nextSize = if (minFontSize.isSpecified) {
                                    if (resolvedStyle.fontSize == minFontSize) break
                                    if (scaledSize >= minFontSize) scaledSize else minFontSize
                                } else {
                                    // With no minimum, the size keeps shrinking by the factor
                                    // while the height overflows, and the loop converges only for
                                    // a shrinkFactor below 1.
                                    scaledSize
                                }
                                resolvedStyle = resolvedStyle.copy(fontSize = nextSize)
                            }

                            else -> break
                        }
                    }
                    // The reported size never exceeds the constraints, even when the text still
                    // overflows at the minimum size.
                    val layoutSize = constraints.constrain(result.size)
                    val width = layoutSize.width
                    val height = layoutSize.height
                    // Baselines are rounded to whole pixels because alignment lines take Int
                    // values.
                    val firstBaseline = result.firstBaseline.roundToInt()
                    val lastBaseline = result.lastBaseline.roundToInt()
                    // The callback and the stored state receive the final, possibly shrunk layout,
                    // not the first attempt.
                    onTextLayout(result)
                    layoutResultState.value = result
                    // There are no children, so the placement block is empty; the baselines let
                    // parent layouts align this text with its siblings.
                    return layout(
                        width,
                        height,
                        mapOf(
                            FirstBaseline to firstBaseline,
                            LastBaseline to lastBaseline
                        )
                    ) {
                    }
                }
            }
        }
    )
}

/**
 * Convenience entry for plain strings with a default for every parameter; it forwards all of them
 * unchanged to renderAnnotatedText.
 */
@Composable
@JvmName("renderText")
fun renderText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = TextUnit.Unspecified,
    shrinkFactor: Float = 0.9f,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    val textStyle: TextStyle = style
    renderAnnotatedText(
        AnnotatedString(text),
        modifier,
        color,
        fontSize,
        minFontSize,
        shrinkFactor,
        fontStyle,
        fontWeight,
        fontFamily,
        letterSpacing,
        textDecoration,
        textAlign,
        lineHeight,
        overflow,
        softWrap,
        maxLines,
        onTextLayout,
        style = textStyle
    )
}
