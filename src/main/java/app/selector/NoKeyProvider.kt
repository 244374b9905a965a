package app.selector

/** Content type of the option rows: every row has the same (null) content type. */
object NoKeyProvider : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
