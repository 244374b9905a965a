package app.ui

/**
 * Shared sizes and paddings for components; padding is 8 on every side.
 */
object ComponentDefaults {
    val defaultShape = s0.f_2.a(4)
    val borderWidth = 1f
    val defaultPadding = l0.v0_2(8f, 8f, 8f, 8f)
    val largePadding = 16f
}
