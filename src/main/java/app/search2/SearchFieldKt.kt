/*
 * Builds a single-line search field on BasicTextField. SearchTextField merges the text style and
 * colour and holds back nested scrolling while search is inactive. Its decorator wraps the inner
 * field in an indicator line and placeholder semantics, then hands it to SearchBarFrame, which
 * puts SearchFieldContent inside PlaceholderBox. One ScrollState is shared by the field and the
 * decorator, and the decorator returns the text to its start when the text changes while search is
 * inactive.
 */
package app.search2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.components.searchFieldColors
import app.theme.defaultTextStyle

val horizontalPadding = 18.dp

val verticalPadding = 26.dp

@Composable
internal fun SearchBarFrame(
    state: TextFieldState,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    textStyle: TextStyle,
    colors: TextFieldColors,
    onClick: () -> Boolean,
    enabled: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The enabled flag is passed on as PlaceholderBox's horizontal flag, so it also chooses the
    // measure policy.
    PlaceholderBox(
        enabled,
        modifier = modifier
    ) {
        SearchFieldContent(
            enabled,
            onClick,
            state,
            leadingIcon,
            textStyle,
            colors,
            trailingIcon,
            content,
        )
    }
}

@Composable
internal fun PlaceholderBox(
    horizontal: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Because remember is keyed on horizontal, a new SecondaryMeasurePolicy is built only when
    // that flag changes; recompositions with the same flag reuse one instance.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember(horizontal) { SecondaryMeasurePolicy(horizontal) }
    )
}

/**
 * By default isSearchEnabled reads the interaction source's focus state, so search counts as
 * enabled while the field has focus; it is read lazily through a lambda.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongParameterList")
@Composable
fun SearchTextField(
    state: TextFieldState,
    placeholderText: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    inputTransformation: InputTransformation?,
    textStyle: TextStyle = LocalTextStyle.current,
    colors: TextFieldColors = searchFieldColors(LocalContentColor.current.copy(alpha = 0.87f)),
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isSearchEnabled: () -> Boolean = interactionSource.collectIsFocusedAsState()::value,
    alwaysShowText: Boolean = false,
) {
    val baseStyle = defaultTextStyle(textStyle)
    // If the style's colour is Unspecified, the enabled text colour from colors is used instead,
    // and the merge then applies that colour on top of baseStyle.
    val color = baseStyle.color.takeOrElse { colors.textColor(true).value }
    val mergedStyle = baseStyle.merge(TextStyle(color = color))
    val scrollState = rememberScrollState()
    // While the search is inactive, the field takes all of each scroll before its children.
    val nestedScrollConnection = remember(isSearchEnabled) {
        object : NestedScrollConnection {
            /**
             * Only pre-scroll is overridden, so post-scroll and flings pass through whether or not
             * search is active.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (isSearchEnabled()) Offset.Zero else available
        }
    }
    // enabled and readOnly are fixed here, so the field stays editable however isSearchEnabled
    // evaluates.
    BasicTextField(
        state = state,
        modifier = modifier.nestedScroll(nestedScrollConnection),
        enabled = true,
        readOnly = false,
        inputTransformation = inputTransformation,
        textStyle = mergedStyle,
        keyboardOptions = keyboardOptions,
        lineLimits = TextFieldLineLimits.SingleLine,
        onTextLayout = null,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorator = { innerTextField ->
            val fieldModifier = with(TextFieldDefaults) {
                // From outer to inner: 8.dp vertical padding, then the indicator line drawn in the
                // remaining area, then 3.dp bottom padding that keeps the content off that line.
                Modifier
                    .padding(vertical = 8.dp)
                    .indicatorLine(true, false, interactionSource, colors)
            }
                .padding(bottom = 3.dp)
                .semantics(
                    mergeDescendants = false,
                    properties = remember(alwaysShowText, state, placeholderText) {
                        PlaceholderSemantics(alwaysShowText, state, placeholderText)
                    }
                )
            SearchBarFrame(
                state,
                { PlaceholderOverlay(alwaysShowText, innerTextField, isSearchEnabled) },
                { TextContent(placeholderText) },
                baseStyle,
                colors,
                isSearchEnabled,
                alwaysShowText,
                fieldModifier,
                {
                    // This lambda is SearchBarFrame's content. The overlay is passed as
                    // leadingIcon, the placeholder text as trailingIcon, isSearchEnabled as
                    // onClick and alwaysShowText as enabled. The effect is composed only while the
                    // text is not forced visible and search is inactive.
                    if (!alwaysShowText && !isSearchEnabled()) {
                        // The effect is keyed on state.text, so it restarts on each text change
                        // and scrolls back by the current offset: a value of 120 gives
                        // scrollBy(-120), which lands at 0. The new DelayedStateCoroutine built on
                        // each recomposition does not restart the effect by itself.
                        LaunchedEffect(state.text, DelayedStateCoroutine(scrollState))
                    }
                },
            )
        },
        scrollState = scrollState,
    )
}
