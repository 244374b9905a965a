package profile

import app.theme.ColorPalette

class DimensionProvider(
    val size: Float,
) : () -> Any? {
    /**
     * Recomputed only when the caller creates a new instance, which happens when size changes.
     */
    override fun invoke(): Any? =
        Z0.n0_2(Z0.p0_2.f(Z0.n0_2.c, ColorPalette.appBarBackground, size))
}
