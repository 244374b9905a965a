package app.valdazo.ui

data class ValdaZoTabUiState(
    val tabType: ValdaZoTabType,
    val todoCount: Int,
)
