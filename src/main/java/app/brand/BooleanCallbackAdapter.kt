package app.brand

import X0.C_2

/**
 * Adapts a callback taking a plain Boolean to one taking C_2, passing on the value of d().
 */
class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : Function1<C_2, Unit> {
	public override fun invoke(flag: C_2) {
		this.callback(flag.d())
	}
}
