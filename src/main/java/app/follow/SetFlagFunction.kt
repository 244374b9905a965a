/*
 * Invoking it updates the view model's followFlag to true.
 */
package app.follow

class SetFlagFunction(private val viewModel: FollowViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.followFlag.update(true)
    }
}
