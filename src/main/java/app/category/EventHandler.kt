package app.category

import app.messaging.UiString

/**
 * The root page's events: a picked category goes to the host (next page, or the pick itself); the
 * listing guide link opens in the caller's web view.
 */
class EventHandler(
    private val viewModel: CategoryViewModel,
    private val type: SelectCategoryType,
    private val openInAppWebView: (String, UiString) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CategoryEvent2) -> Unit {
    override fun invoke(event: CategoryEvent2) {
        when (event) {
            is CategoryEvent2.CategorySelected -> viewModel.selectCategory(event.category, type.isMultipleSelection)
            is CategoryEvent2.WebLinkClicked -> openInAppWebView(event.url, event.title)
        }
    }
}
