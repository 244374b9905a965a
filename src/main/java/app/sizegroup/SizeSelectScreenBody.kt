package app.sizegroup

import androidx.compose.runtime.Composable

/**
 * Connects the view model's state and callbacks to SizeGroupScreenContent, passing null for its
 * last argument.
 */
@Composable
fun SizeSelectScreenBody(
    viewModel: SizeGroupViewModel
) {
    // The state is read once per composition and passed down as it is.
    val uiState = viewModel.state
    SizeGroupScreenContent(
        state = uiState,
        onReloadWhenError = { viewModel.onReloadWhenError() },
        onSizeGroupClick = { viewModel.onSizeGroupClick(it) },
        null
    )
}
