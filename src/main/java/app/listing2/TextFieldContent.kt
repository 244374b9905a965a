/*
 * Shows one ItemTextField reading model::fieldValue, with enabled and error state taken from
 * isEnabled and hasError().
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.sell.listing.InputState

/**
 * The wrapper lambda is remembered per onValueChange, so it stays the same across recompositions.
 */
@Composable
fun TextFieldContent(
    model: InputState,
    onValueChange: (String) -> Unit,
    onClose: () -> Unit,
) = ItemTextField(
    model::fieldValue,
    40,
    stringResource(2131952388),
    1,
    model.isEnabled,
    model.hasError(),
    false,
    remember(onValueChange) { { value: String -> onValueChange(value) } },
    onClose,
    null,
    null,
)
