package app.valdazo.ui

data class ValdaZoTabUiState(
    val tabType: CommentUiState,
    val todoCount: Int,
)
