/*
 * A callback that drops a controller from the registry's listeners and invalidates its snapshot,
 * unless that controller holds the lock.
 */
package app.ui

class InvalidateIfChanged(
	val newState: SheetController,
	private val holder: ListenerRegistry<SheetController>
) : () -> Unit {
	override fun invoke() {
		if (holder.lock != newState) {
			holder.listeners.removeAll { it == newState }
			holder.snapshot?.invalidate()
		}
	}
}
