/*
 * If the anchored state equals Closed, sets visible to true and passes 0f to g on both alpha and
 * scale.
 */
package app.ui

class CloseStateReset(
    private val controller: DismissState,
    private val state: VisibilityState
) { suspend fun run() {
        if (controller.anchoredState.h.value == B0.n1_2.Closed) {
            state.visible.value = true
            state.alpha.g(0f)
            state.scale.g(0f)

        }
    }
}
