/*
 * Click handler that inverts ToggleState.expanded on each call.
 */
package app.review

class ToggleStateAction(val state: ToggleState) : () -> Unit {
    override fun invoke() {
        this.state.expanded.value = !this.state.getExpanded()
    }
}
