package app.brand

import t0.I0_2

/**
 * Keyboard action handler that always passes the fixed value 7 to a() on its I0_2 scope.
 */
class KeyboardActionsHandler : Function1<I0_2, Unit> {
	public override fun invoke(scope: I0_2) {
		scope.a(7)
	}
}
