package app.exhibit

import y1.D_2

/** 何も設定しない空のセマンティクスブロック。 */
@Suppress("EmptyFunctionBlock")
class EmptySemanticsBlock : (D_2) -> Unit {
    /**
     * Intentionally empty; adds no semantics properties.
     */
    override fun invoke(semantics: D_2) {}
}
