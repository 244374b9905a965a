/*
 * Renders ProfileScreensKt.ProgressSection with the stored flag and ignores p1. When changed's
 * 0x11 bits equal 16 and composer.r() returns true, composer.w() runs instead.
 */
package profile

import androidx.compose.ui.Modifier

class ProfileItemContent(
    val flag: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as G0.k_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.w()
        } else {
            ProfileScreensKt.ProgressSection(flag, Modifier.Companion, composer, 48)
        }
    }
}
