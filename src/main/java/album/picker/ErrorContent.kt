/*
 * Composable content that draws a small alert action button. The button is wired to onRetry,
 * coloured by ColorDefaults.textColors and shows ImagePickerComposables.alertSubActionButtonIcon.
 * It is invoked with a composer and a changed flag.
 */
package album.picker

import app.theme.ColorDefaults
import app.ui.AlertComposables
import app.ui.ButtonSize

class ErrorContent(
        val onRetry: () -> Unit
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int) {
        // The button is emitted only when this check fails. When the low two bits of changed equal
        // 2 and composer.r() is true, composer.w() runs in its place.
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val colors: B0.u0_2 = ColorDefaults.textColors(0L, composer, 0, 7)
            AlertComposables.AlertActionButton(
                    onRetry,
                    null,
                    false,
                    colors,
                    ButtonSize.Small,
                    null,
                    ImagePickerComposables.alertSubActionButtonIcon,
                    composer,
                    1597440,
                    38
            )
        }
    }
}
