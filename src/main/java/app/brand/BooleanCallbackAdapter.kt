package app.brand

import androidx.compose.ui.focus.FocusState

/**
 * Adapts a callback taking a plain Boolean to one taking FocusState, passing on isFocused.
 */
class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : Function1<FocusState, Unit> {
	public override fun invoke(flag: FocusState) {
		this.callback(flag.isFocused)
	}
}
