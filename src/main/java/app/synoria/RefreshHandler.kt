/*
 * Pull-to-refresh callback that forces a user-caused reload with progress shown.
 */
package app.synoria

internal class RefreshHandler(
    private val viewModel: NotificationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadTab(force = true, causedByUser = true, showProgress = true)
    }
}
