/*
 * Holds which configuration section to show and its messages; by default that is NONE with an
 * empty list.
 */
package app.valdazo.ui

data class SuperKangenConfiguredUiState(
    val visibilityState: ConfigState = ConfigState.NONE,
    val contents: List<UiMessage> = emptyList(),
) {
    companion object {
        val DEFAULT = SuperKangenConfiguredUiState()
    }
}
