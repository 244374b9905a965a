package app.sell.listing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Name and description each keep text, highlight flag and error type together in one state object,
 * replaced whole on each change.
 */
class TextFieldsState(
    initialItemName: String,
    initialItemNameHighlighted: Boolean,
    initialItemNameErrorType: LayerTouchEndCall,
    initialItemDescription: String,
    initialItemDescriptionHighlighted: Boolean,
    initialItemDescriptionErrorType: LayerTouchEndCall,
    initialIsDescriptionEdited: Boolean,
) {

    private val nameMutableState: MutableState<AdError> = mutableStateOf(
        AdError(
            isHighlighted = initialItemNameHighlighted,
            errorType = initialItemNameErrorType,
            name = initialItemName,
        ),
    )
    val nameState: AdError get() = nameMutableState.value

    private val descriptionMutableState: MutableState<AdRequestHandler> = mutableStateOf(
        AdRequestHandler(
            isHighlighted = initialItemDescriptionHighlighted,
            errorType = initialItemDescriptionErrorType,
            description = initialItemDescription,
        ),
    )
    val descriptionState: AdRequestHandler get() = descriptionMutableState.value

    val isDescriptionEdited: MutableState<Boolean> = mutableStateOf(initialIsDescriptionEdited)

    fun updateName(name: String) {
        // copy keeps the current highlight and error type; only the text changes.
        nameMutableState.value = nameState.copy(name = name)
    }

    fun updateDescription(description: String) {
        descriptionMutableState.value = descriptionState.copy(
            description = description,
        )

        // Marks the description as edited once it becomes invalid, e.g. cleared to empty or over
        // 1000 characters; once true it is never reset here.
        if (!isDescriptionEdited.value && !isDescriptionValid.value) {
            isDescriptionEdited.value = true
        }
    }

    /**
     * Valid means 1 to 1000 characters; recomputed when descriptionState changes.
     */
    val isDescriptionValid: State<Boolean> = derivedStateOf {
        descriptionState.description.length in 1..1000
    }

    /**
     * Stores the error type on the state as a side effect and returns true only for NONE. An empty
     * name gives EMPTY, 41 or more characters gives INVALID_LENGTH, so 40 is the maximum.
     */
    fun validateName(): Boolean {
        val errorType = when {
            nameState.name.isEmpty() -> LayerTouchEndCall.EMPTY
            40 < nameState.name.length -> LayerTouchEndCall.INVALID_LENGTH
            else -> LayerTouchEndCall.NONE
        }
        nameMutableState.value = nameState.copy(errorType = errorType)
        return errorType == LayerTouchEndCall.NONE
    }

    /**
     * Same rule as the name with a 1000-character limit; empty is reported before length.
     */
    fun validateDescription(): Boolean {
        val errorType = when {
            descriptionState.description.isEmpty() -> LayerTouchEndCall.EMPTY
            1000 < descriptionState.description.length -> LayerTouchEndCall.INVALID_LENGTH
            else -> LayerTouchEndCall.NONE
        }
        descriptionMutableState.value = descriptionState.copy(errorType = errorType)
        return errorType == LayerTouchEndCall.NONE
    }
}
