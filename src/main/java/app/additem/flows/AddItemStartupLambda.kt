/*
 * Picks the startup step: a logged-out user gets the saved draft loaded, and a logged-in user
 * proceeds to adding an item.
 */
package app.additem.flows

import jp.co.ixralia.fril.ui.additem.AddItemViewModel

internal class AddItemStartupLambda(
    private val viewModel: AddItemViewModel
) {
    suspend fun run() {
        if (!viewModel.userRegistry.isLoggedIn()) {
            viewModel.loadDraft()
        } else {
            viewModel.proceedToAddItem()
        }
    }
}
