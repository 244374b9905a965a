package app.sizegroup

import androidx.compose.runtime.Composable

/**
 * Connects the view model's state and callbacks to SizeGroupPanel.
 */
@Composable
fun SizeSelectScreenBody(
    viewModel: SizeGroupViewModel
) {
    // The state is read once per composition and passed down as it is.
    val uiState = viewModel.state
    SizeGroupPanel(
        state = uiState,
        onReloadWhenError = { viewModel.onReloadWhenError() },
        onSizeGroupSelected = { viewModel.onSizeGroupClick(it) },
    )
}
