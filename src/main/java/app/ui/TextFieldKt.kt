@file:JvmName("TextFieldKt")

package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.theme.textStyleFor

/**
 * Lays out [content] with a measure policy that is kept for as long as [width] does not change.
 */
@Composable
fun FixedWidthLayout(width: Float,
                     modifier: Modifier,
                     content: @Composable () -> Unit) {
    // Keying on width alone means a new policy object is built only when the width changes.
    // Recompositions with the same width reuse it, so Layout does not see a changed measure
    // policy.
    val measurePolicy = remember(width) { TextBoxAlignedMeasurePolicy(Dp(width)) }
    Layout(
        content,
        modifier,
        measurePolicy)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldImpl(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    hasError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = ColorDefaults.textFieldColors()
) {
    // The text style for input text. If a color property is not specified in the text style, default
    // implementation will use the [TextFieldColors.textColor] for it.
    val lex = textStyleFor(textStyle)
    // An explicit color in the resolved style wins. Only an unspecified color falls back to the
    // enabled or disabled text color from colors.
    val textColor = lex.color.takeOrElse {
        colors.textColor(enabled).value
    }
    // The merge is applied only to the input text. The decoration box receives the unmerged style,
    // so the placeholder is not forced to the input text color.
    val mergedTextStyle = lex.merge(TextStyle(color = textColor))

    // Choosing the cursor color by hasError alone means the error cursor color applies whether or
    // not the field has focus.
    val cursorColor = colors.cursorColor(hasError).value

    BasicTextField(
        value = value,
        modifier = with(TextFieldDefaults) {
            // The indicator line is attached to the caller's modifier, so it spans the whole field
            // including the decoration, and it reacts to focus through the shared
            // interactionSource.
            modifier.indicatorLine(enabled, hasError, interactionSource, colors)
        },
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = @Composable { innerTextField ->
            // places label and placeholder around the input field
            DecoratedTextField(
                value = value.text,
                innerTextField = innerTextField,
                visualTransformation = visualTransformation,
                enabled = enabled,
                hasError = hasError,
                label = label,
                placeholder = placeholder,
                textStyle = lex,
                interactionSource = interactionSource,
                colors = colors,
                modifier = Modifier.padding(bottom = 3.dp)
            )
        }
    )}
/**
 * This mirrors TextFieldImpl for plain strings. With a String, the field manages selection and
 * composition itself, and onValueChange receives only text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldString(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    hasError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = ColorDefaults.textFieldColors()
) {
    // The text style for input text. If a color property is not specified in the text style, default
    // implementation will use the [TextFieldColors.textColor] for it.
    val lex = textStyleFor(textStyle)
    val textColor = lex.color.takeOrElse {
        colors.textColor(enabled).value
    }
    val mergedTextStyle = lex.merge(TextStyle(color = textColor))

    val cursorColor = colors.cursorColor(hasError).value

    BasicTextField(
        value = value,
        modifier = with(TextFieldDefaults) {
            // Same as in TextFieldImpl: the indicator is drawn on the outer modifier and tracks
            // focus through the same interactionSource as the field.
            modifier.indicatorLine(enabled, hasError, interactionSource, colors)
        },
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = @Composable { innerTextField ->
            // places label and placeholder around the input field
            DecoratedTextField(
                value = value,
                innerTextField = innerTextField,
                visualTransformation = visualTransformation,
                enabled = enabled,
                hasError = hasError,
                label = label,
                placeholder = placeholder,
                textStyle = lex,
                interactionSource = interactionSource,
                colors = colors,
                modifier = Modifier.padding(bottom = 3.dp)
            )
        }
    )
}

/**
 * Applies [visualTransformation] to [value] to decide whether the placeholder is shown, then
 * places label, placeholder and trailing content around the input field.
 */
@Composable
fun DecoratedTextField(
    value: String,
    innerTextField: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    enabled: Boolean,
    hasError: Boolean,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    textStyle: TextStyle,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    modifier: Modifier,
    trailing: (@Composable () -> Unit)? = null
) {
    // transform given string to annotatedString to pass to transformedText
    val transformedText = remember(value, visualTransformation) {
        // The filter reruns only when the value or the transformation instance changes. A
        // transformation created anew on each recomposition defeats this cache.
        visualTransformation.filter(AnnotatedString(value))
    }

    // Emptiness is checked on the transformed text, not the raw value. A transformation that adds
    // characters to empty input (a fixed prefix, say) therefore hides the placeholder even when
    // the user has typed nothing.
    val showPlaceholder = transformedText.text.text.isEmpty()

    TextFieldDecorationBox(
        innerTextField = innerTextField,
        enabled = enabled,
        hasError = hasError,
        label = label,
        placeholder = placeholder,
        showPlaceholder = { showPlaceholder },
        textStyle = textStyle,
        interactionSource = interactionSource,
        colors = colors,
        modifier = modifier,
        trailing = trailing
    )
}

/**
 * Lays out label, placeholder, input field and trailing content in a [FixedWidthLayout].
 *
 * @param innerTextField input field which manages input state.
 * @param enabled controls the enabled state of the text field.
 * @param hasError whether the text field is in the error state.
 * @param label a label to display inside the input field container.
 * @param placeholder a hint displayed in the input field when the input is empty.
 * @param showPlaceholder whether to show placeholder or not.
 * @param textStyle the text style used for the placeholder.
 * @param colors [TextFieldColors] that will be used to resolve the colors for the current state.
 * @param interactionSource the [MutableInteractionSource] of this text field.
 * @param modifier the modifier of the layout.
 * @param trailing the optional content placed after the input field.
 */
@Composable
fun TextFieldDecorationBox(
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    hasError: Boolean,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    showPlaceholder: () -> Boolean,
    textStyle: TextStyle,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    modifier: Modifier,
    trailing: (@Composable () -> Unit)?,
) {
    // The 4f width is keyed by FixedWidthLayout's remember, so a constant here keeps one measure
    // policy across recompositions. Children are emitted in a fixed order (label, placeholder,
    // input field, trailing), and any child may be absent.
    FixedWidthLayout(4f, modifier) {
        if (label != null) {
            // The label gets no text style of its own, so it inherits whatever LocalTextStyle is
            // current around the field. Only its content color is set.
            AffixText(colors.labelColor(enabled, hasError, interactionSource).value, null, label)
        }
        // The placeholder is only composed while the transformed text is empty, so it drops out of
        // the layout as soon as any visible character exists rather than being hidden.
        if (placeholder != null && showPlaceholder()) {
            AffixText(colors.placeholderColor(enabled).value, textStyle, placeholder)
        }
        innerTextField()
        if (trailing != null) {
            // Trailing content is always colored with trailingIconColor, which textFieldColors
            // sets to Color.Transparent in every state, so trailing content drawn with the content
            // color does not show unless the caller passes other colors.
            AffixText(colors.trailingIconColor(enabled, hasError).value, null, trailing)
        }
    }
}

/**
 * Provides [color] as the content color to [content], and [textStyle] as the text style when given.
 */
@Composable
@JvmName("AffixText")
fun AffixText(
    color: Color,
    textStyle: TextStyle?,
    content: @Composable () -> Unit
) {
    // The color is provided inside the text style, so it overrides the color in textStyle for
    // content that reads LocalContentColor.
    val coloredContent: @Composable () -> Unit = @Composable {
        CompositionLocalProvider(LocalContentColor provides color, content = content)
    }
        if(textStyle != null)
            ProvideTextStyle(textStyle, coloredContent)
            else
        coloredContent()
}


/**
 * Unless overridden, disabled text, indicator and label use 0.38 alpha of their base colors.
 * disabledPlaceholderColor equals placeholderColor, so the placeholder does not dim when disabled.
 */
@Composable
fun ColorDefaults.textFieldColors(
    textColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    disabledTextColor: Color = textColor.copy(alpha = 0.38f),
    focusedIndicatorColor: Color = MaterialTheme.colors.primary,
    unfocusedIndicatorColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
    disabledIndicatorColor: Color = unfocusedIndicatorColor.copy(alpha = 0.38f),
    errorIndicatorColor: Color = MaterialTheme.colors.error,
    placeholderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f)
): TextFieldColors {
    // Both the unfocused label and the default unfocused indicator use onSurface at 0.54 alpha.
    // The disabled label is derived from it by copy, which replaces the alpha with 0.38 rather
    // than multiplying it.
    val unfocusedLabelColor = MaterialTheme.colors.onSurface.copy(alpha = 0.54f)
    // icons and background are transparent
    return TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            backgroundColor = Color.Transparent,
            cursorColor = MaterialTheme.colors.primary,
            errorCursorColor = MaterialTheme.colors.error,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            disabledIndicatorColor = disabledIndicatorColor,
            errorIndicatorColor = errorIndicatorColor,
            leadingIconColor = Color.Transparent,
            disabledLeadingIconColor = Color.Transparent,
            errorLeadingIconColor = Color.Transparent,
            trailingIconColor = Color.Transparent,
            disabledTrailingIconColor = Color.Transparent,
            errorTrailingIconColor = Color.Transparent,
            focusedLabelColor = MaterialTheme.colors.primary,
            unfocusedLabelColor = unfocusedLabelColor,
            disabledLabelColor = unfocusedLabelColor.copy(alpha = 0.38f),
            errorLabelColor = MaterialTheme.colors.error,
            placeholderColor = placeholderColor,
            disabledPlaceholderColor = placeholderColor
        )
}
