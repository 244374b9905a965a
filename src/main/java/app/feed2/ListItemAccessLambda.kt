package app.feed2

class ListItemAccessLambda(private val list: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Reads the item at index; always yields null.
        list[index]
        return null
    }
}
