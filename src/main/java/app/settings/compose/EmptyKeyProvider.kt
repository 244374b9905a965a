package app.settings.compose

// Every item shares the same (null) content type.
object EmptyKeyProvider : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
