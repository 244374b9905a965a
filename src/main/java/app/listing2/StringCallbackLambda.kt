package app.listing2

/** Forwards a string value to the callback. */
class StringCallbackLambda(private val callback: (String) -> Unit) : (Any) -> Unit {
    /**
     * Throws ClassCastException if the value passed in is not a String.
     */
    override fun invoke(p1: Any) = callback(p1 as String)
}
