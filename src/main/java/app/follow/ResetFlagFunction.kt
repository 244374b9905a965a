/*
 * Invoking it likewise updates the view model's followFlag to false.
 */
package app.follow

class ResetFlagFunction(private val viewModel: FollowViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.followFlag.update(false)
    }
}
