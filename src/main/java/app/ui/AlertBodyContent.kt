/*
 * Forwards an alert's state and styling unchanged to AlertBody, passing AlertBodyInner over the
 * same state and content state as the body slot, plus a modifier built from Modifier by l0.W0_2.a.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun AlertBodyContent(
    state: AlertState,
    dismissible: Boolean,
    cornerRadius: Float,
    defaultShape: Shape,
    elevation: Float,
    backgroundColor: Long,
    contentColor: Long,
    borderColor: Long,
    contentState: MutableState<*>
) {
    AlertBody(
        { AlertBodyInner(state, contentState) },
        state,
        l0.W0_2.a(Modifier),
        dismissible,
        cornerRadius,
        defaultShape,
        elevation,
        backgroundColor,
        contentColor,
        borderColor
    )
}
