package app.brand

/**
 * Wraps a string callback as a function object that passes each text on unchanged.
 */
class StringCallback(
    private val callback: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        callback(text)
    }
}
