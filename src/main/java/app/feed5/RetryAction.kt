/*
 * Hands the retry straight to the view model's refresh.
 */
package app.feed5

class RetryAction(private val viewModel: TimelineViewModel) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}
