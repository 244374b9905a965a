/*
 * Builds a search-style text input from two composables. clearableTextField draws a white,
 * bordered, fixed-height row: an optional leading search icon, a weighted slot that hosts whatever
 * text field the caller passes, and a clear button that fades in and out with visible. The slot
 * receives its text style through ProvideTextStyle rather than a parameter. decoratedTextField is
 * a single-line BasicTextField whose keyboard shows a Search action. Its decoration box shows the
 * label as a placeholder and describes the field to accessibility services.
 */
@file:JvmName("ClearableTextFieldKt")

package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.icons.search
import app.theme.AppColors
import app.theme.Dimens
import app.theme.FontSizes
import app.theme.textStyleFor as appTextStyle
import app.theme.ColorDefaults

/**
 * Used below as the search icon's size (16.dp), not as padding.
 */
internal val padding = 16.dp
/**
 * Shared by background and border so the fill and the outline have the same rounded corners.
 */
internal val shape = RoundedCornerShape(4.dp)

/**
 * Lays out the container row. onClear can only be triggered while the clear button is shown, since
 * AnimatedVisibility removes the button once the fade-out ends.
 */
@Composable
internal fun clearableTextField(
    textField: @Composable () -> Unit,
    onClear: () -> Unit,
    visible: Boolean,
    modifier: Modifier,
    showSearchIcon: Boolean = true,
) {

    // Background comes before border in the chain, so the 1.dp outline is drawn over the white
    // fill.
    val containerModifier = modifier
        .fillMaxWidth()
        .height(Dimens.fieldHeight)
        .background(Color.White, shape)
        .border(1.dp, AppColors.border, shape)

    Row(
        modifier = containerModifier
    ) {
        // The leading search icon; the clear button is governed by visible.
        if (showSearchIcon) {
            Icon(
                imageVector = DefaultHolder.Instance.search,
                contentDescription = stringResource(2131953141),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(padding)
                    .align(Alignment.CenterVertically)
            )
        }

        // weight(1f) gives the text slot all the width left over by the icon and the clear button.
        // propagateMinConstraints passes the box's minimum size to the child, so the field fills
        // the full height.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            propagateMinConstraints = true
        ) {
            // Makes body1, at FontSizes.body and passed through appTextStyle, the LocalTextStyle
            // inside textField. A field that defaults to LocalTextStyle.current, as
            // decoratedTextField does, picks it up.
            ProvideTextStyle(
                appTextStyle(MaterialTheme.typography.body1.copy(fontSize = FontSizes.body)),
                textField
            )
        }

        // Both directions use a spring-driven fade. The close icon has a null description, so only
        // the button's click semantics are exposed.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(spring()),
            exit = fadeOut(spring())
        ) {
            IconButton(onClick = onClear) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}


/**
 * Wraps BasicTextField with a merged text colour, a search keyboard action and a decoration box.
 * value and onValueChange must be kept in sync by the caller, because the field shows only what
 * value holds.
 */
@Composable
internal fun decoratedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,

    label: String,
    onKeyboardAction: () -> Unit,
    interactionSource: MutableInteractionSource,

    enabled: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    colors: TextFieldColors = ColorDefaults.textFieldColors(
        placeholderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.54f)
    ),
    singleLine: Boolean = false,

    leadingIcon: @Composable (() -> Unit)? = null,
) {
    // When the style has no colour (Color.Unspecified), the enabled text colour from colors is
    // used instead. An explicit colour in textStyle always wins.
    val textColor = textStyle.color.takeOrElse { colors.textColor(true).value }
    val mergedStyle = textStyle.merge(
        TextStyle(
            color = textColor
        )
    )
    // Pressing the keyboard's Search key calls onKeyboardAction. In the decoration box, the
    // content description falls back to label while the text is empty. For example, an empty field
    // with label "Find" is read as "Find", and "abc" is read as "abc".
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        enabled = true,
        readOnly = false,
        textStyle = mergedStyle,
        singleLine = true,
        maxLines = 1,

        keyboardActions = KeyboardActions(onSearch = { onKeyboardAction() }),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),

        visualTransformation = VisualTransformation.None,
        decorationBox = { innerTextField ->
            DecoratedTextField(
                value = value.text,
                innerTextField = { innerTextField() },
                visualTransformation = VisualTransformation.None,
                enabled = true,
                hasError = false,
                label = null,
                placeholder = { Text(label) },
                textStyle = textStyle,
                interactionSource = interactionSource,
                colors = colors,
                modifier = Modifier
                    .padding(horizontal = Dimens.fieldPaddingHorizontal)
                    .fillMaxHeight()
                    .wrapContentHeight()
                    .semantics { contentDescription = value.text.ifEmpty { label } },
                trailing = leadingIcon,
            )

        }
    )
}
