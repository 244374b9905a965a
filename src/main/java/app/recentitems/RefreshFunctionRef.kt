package app.recentitems

class RefreshFunctionRef(
    private val receiver: RecentlyViewedViewModel,
) : () -> Unit {
    override fun invoke() {
        // Reloads the list; the false argument is passed on to load as is.
        receiver.stateMachine.load(false)
    }
}
