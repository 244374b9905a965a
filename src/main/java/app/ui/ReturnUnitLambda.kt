package app.ui

/** An action that does nothing (the search bar's clear button, which never shows). */
class ReturnUnitLambda(private val arity: Int) : () -> Unit {
    override fun invoke() {}
}
