package app.additem

class ShareJsonHandler(
    private val viewModel: PostCompleteViewModel
): ((String) -> Unit) {
    /**
     * Passes the JSON string unchanged to the view model's share handler.
     */
    override fun invoke(json: String) {
        viewModel.webViewGA4EventRepository.onAlert(json)
    }
}
