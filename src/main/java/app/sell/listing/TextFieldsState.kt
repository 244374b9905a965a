/*
 * Keeps the item name and description fields as immutable UI-state objects inside Compose state.
 * Every update or validation replaces the whole object via `copy`, so readers recompose.
 * Validation writes an error type back into the state and returns whether the field passed.
 */
package app.sell.listing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

class TextFieldsState(
    initialItemName: String,
    initialItemNameHighlighted: Boolean,
    initialItemNameErrorType: LayerTouchEndCall,
    initialItemDescription: String,
    initialItemDescriptionHighlighted: Boolean,
    initialItemDescriptionErrorType: LayerTouchEndCall,
    initialIsDescriptionEdited: Boolean,
) {

    private val nameMutableState: MutableState<ItemNameTextFieldUiState> = mutableStateOf(
        ItemNameTextFieldUiState(
            isHighlighted = initialItemNameHighlighted,
            errorType = initialItemNameErrorType,
            fieldValue = initialItemName,
        ),
    )
    val nameState: ItemNameTextFieldUiState get() = nameMutableState.value

    private val descriptionMutableState: MutableState<ItemDescriptionTextFieldUiState> = mutableStateOf(
        ItemDescriptionTextFieldUiState(
            isHighlighted = initialItemDescriptionHighlighted,
            errorType = initialItemDescriptionErrorType,
            fieldValue = initialItemDescription,
        ),
    )
    val descriptionState: ItemDescriptionTextFieldUiState get() = descriptionMutableState.value

    val isDescriptionEdited: MutableState<Boolean> = mutableStateOf(initialIsDescriptionEdited)

    fun updateName(name: String) {
        nameMutableState.value = nameState.copy(fieldValue = name)
    }

    fun updateDescription(description: String) {
        descriptionMutableState.value = descriptionState.copy(
            fieldValue = description,
        )

        // The edited flag turns on once, the first time the new text is invalid. For example,
        // clearing the text to "" makes the length 0, which is outside 1..1000, so the flag
        // becomes true; nothing here resets it.
        if (!isDescriptionEdited.value && !isDescriptionValid.value) {
            isDescriptionEdited.value = true
        }
    }

    /**
     * Recomputed whenever `descriptionState` changes; the range is inclusive, and the length
     * counts UTF-16 chars.
     */
    val isDescriptionValid: State<Boolean> = derivedStateOf {
        descriptionState.fieldValue.length in 1..1000
    }

    /**
     * An empty name gives `EMPTY`; 41 or more chars gives `INVALID_LENGTH`; exactly 40 passes. The
     * error is stored even on success (`NONE`), clearing an earlier one.
     */
    fun validateName(): Boolean {
        val errorType = when {
            nameState.fieldValue.isEmpty() -> LayerTouchEndCall.EMPTY
            40 < nameState.fieldValue.length -> LayerTouchEndCall.INVALID_LENGTH
            else -> LayerTouchEndCall.NONE
        }
        nameMutableState.value = nameState.copy(errorType = errorType)
        return errorType == LayerTouchEndCall.NONE
    }

    /**
     * Same pattern as `validateName` with a 1000-char limit, matching the upper bound in
     * `isDescriptionValid`: 1000 chars pass, 1001 fail.
     */
    fun validateDescription(): Boolean {
        val errorType = when {
            descriptionState.fieldValue.isEmpty() -> LayerTouchEndCall.EMPTY
            1000 < descriptionState.fieldValue.length -> LayerTouchEndCall.INVALID_LENGTH
            else -> LayerTouchEndCall.NONE
        }
        descriptionMutableState.value = descriptionState.copy(errorType = errorType)
        return errorType == LayerTouchEndCall.NONE
    }
}
