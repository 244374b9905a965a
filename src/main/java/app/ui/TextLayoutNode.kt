package app.ui

internal class TextLayoutNode(
    var text: String,
    var textColor: Long,
    var backgroundColor: Long,
    var borderColor: Long,
    var shadowColor: Long,
    var borderWidth: Float
) : r1.m_2(), r1.M0_2 {
    /**
     * The painter draws through this node so later changes to its colour and width fields are used
     * on the next draw.
     */
    private val painter = W0.d_2(W0.f_2(), TextOutlineDrawer(this))

    init {
        V1(painter)
    }

    /**
     * Exposes text to accessibility semantics alongside the drawn outline.
     */
    override fun n(scope: y1.D_2) {
        y1.A_2.k(scope, A1.b_2(6, text, null))
    }
}
