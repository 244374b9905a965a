/*
 * Builds the listing form's item-name and description fields. FormSection stacks a
 * TypeSelectionRow header, the caller's input content, an error label while the model is in error,
 * and a length counter against the section's limit. DescriptionField and ItemNameField choose the
 * section and limit, and ItemTextField wraps the hash-tag text field in a rounded border.
 */
package app.listing2

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.WarningOutlinedIconHolder
import app.sell.listing.DescriptionTextFieldUiState
import app.sell.listing.FormModel
import app.sell.listing.ItemNameTextFieldUiState
import app.theme.ListDimens
import app.ui.textFieldColors
import jp.co.ixralia.fril.ui.listing.HashTagTextFieldComposable
import kotlin.reflect.KProperty0

@Composable
private fun LengthCounter(
    length: () -> Int,
    maxLength: Int,
    isError: Boolean,
    modifier: Modifier = Modifier
) {
    // Content alpha is 0.87 in the error state and 0.54 otherwise, so an error makes the count
    // more prominent; LengthCounterText draws inside this provider.
    @Suppress("MagicNumber")
    CompositionLocalProvider(LocalContentAlpha provides if (isError) 0.87f else 0.54f) {
        LengthCounterText(length, maxLength, isError, modifier)
    }
}

@Composable
private fun Label(
    text: String,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The icon has no content description, so accessibility services announce only the error text
    // beside it.
    Icon(
        imageVector = WarningOutlinedIconHolder.warningOutlinedIcon,
        contentDescription = null,
        tint = MaterialTheme.colors.error
    )
    Text(
        text = text,
        style = MaterialTheme.typography.caption,
        color = MaterialTheme.colors.error,
    )
}

@Composable
fun DescriptionField(
    descriptionTextFieldUiState: DescriptionTextFieldUiState,
    onItemDescriptionChange: (String) -> Unit,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 1000 is used only by FormSection's length counter; DescriptionTextField gets the UI state
    // directly.
    FormSection(ListingFormField.ItemDescription, descriptionTextFieldUiState, 1000, modifier) {
        DescriptionTextField(
            descriptionTextFieldUiState,
            onItemDescriptionChange = onItemDescriptionChange,
            onFocus = onFocus
        )
    }
}

/**
 * Uses the same layout as DescriptionField, with a counter limit of 40.
 */
@Composable
fun ItemNameField(
    itemNameTextFieldUiState: ItemNameTextFieldUiState,
    onItemNameChange: (String) -> Unit,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
) = FormSection(ListingFormField.ItemName, itemNameTextFieldUiState, 40, modifier) {
    ItemNameTextField(
        itemNameTextFieldUiState,
        onItemNameChange = onItemNameChange,
        onFocus = onFocus
    )
}

@Composable
fun ItemTextField(
    value: KProperty0<String>,
    maxLength: Int,
    placeholder: String,
    maxLines: Int,
    isError: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    onValueChange: (String) -> Unit,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
    inputState: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Only the raw number from TextUnit.value is passed on, so the sp or em unit is dropped.
    val fontSize = MaterialTheme.typography.body1.fontSize
    // onFocusChanged forwards only focus gains to onFocus; losing focus calls nothing.
    HashTagTextFieldComposable.hashTagTextField(
        value = value,
        onValueChange = onValueChange,
        isError = isError,
        maxLength = maxLength,
        fontSize = fontSize.value,
        placeholder = placeholder,
        maxLines = maxLines,
        readOnly = readOnly,
        onFocusChanged = { focused ->
            if (focused) onFocus()
        },
        modifier = modifier
            .border(1.dp, textFieldColors().borderColor(true, enabled, inputState).value, RoundedCornerShape(4.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp)
    )
}

@Composable
fun FormSection(
    section: ListingFormField,
    model: FormModel,
    maxLength: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = ListDimens.current.baseSpacing),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header gets the same isError flag as the label and counter below, so all three
        // change together.
        TypeSelectionRow(section, isError = model.isError)
        content()
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The error label appears only while the model is in error, but the counter is always
            // shown.
            if (model.isError) {
                Label(model.errorMessage)
            }
            // model::length is a bound property reference used as () -> Int, so the length is read
            // inside the counter rather than when FormSection composes.
            LengthCounter(model::length, maxLength, model.isError)
        }
    }
}
