package app.exhibit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class SelectThirdAction(val state: DialogContainer, private val onSelect: (CommentUiState) -> Unit)
{
    @Composable
    fun LazyItemScope.content() {
        val text = stringResource(state.submitButton.value.textRes)
        // While the section is visible the button follows the loading state, otherwise it stays enabled
        val enabled = if (state.state.visible) state.loading.value else true
        val submitting = state.submitting.value

        ListingComposables.SubmitSection(
            text,
            enabled,
            submitting,
            PrimaryClickHandler(onSelect),
            SecondaryClickHandler(onSelect)
        )
    }
}
