package app.additem

class ShareJsonHandler(
    private val viewModel: PostCompleteViewModel
): ((String) -> Unit) {
    /**
     * Passes the JSON string unchanged to the view model's web GA4 tracker.
     */
    override fun invoke(json: String) {
        viewModel.webViewGA4EventRepository.onAlert(json)
    }
}
