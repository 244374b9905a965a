package app.ui.compose

/**
 * 常に null を返すラムダ(定数)
 */
internal object NoOpLambda : (Any?) -> Any? {
    /**
     * Always returns null, so every item shares the same null content type.
     */
    override fun invoke(p1: Any?): Any? = null
}
