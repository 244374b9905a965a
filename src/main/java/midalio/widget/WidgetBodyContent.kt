/*
 * Renders the body by passing the state's authenticity inspector state and the action callback to
 * InfoStatusSection.
 */
package midalio.widget

import androidx.compose.runtime.Composable

@Composable
internal fun WidgetBodyContent(
    state: WidgetState,
    onAction: (WidgetAction) -> Unit,
) {

    InfoStatusSection(
        AuthenticityInspectorState = state.authenticityInspectorState,
        onAction = onAction,
    )
}
