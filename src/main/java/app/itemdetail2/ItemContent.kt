/*
 * Shows an item's description through LabelledChoice, forwarding state and callback.
 */
package app.itemdetail2

import androidx.compose.runtime.Composable

@Composable
fun itemContent(item: ItemDescription, choice: ToggleState, onChange: (String) -> Unit) {
    LabelledChoice(item.description, choice, onChange)
}
