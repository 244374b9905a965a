/*
 * Composable content that forwards onOpenSettings and ImageSelectionComposables.contentIcon to
 * B0.y1_2.a. The remaining arguments are null, false or left out.
 */
package album.picker

class PermissionRationaleContent(
        val onOpenSettings: () -> Unit
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int) {
        // Nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            B0.y1_2.a(onOpenSettings, null, false, null, ImageSelectionComposables.contentIcon, composer, 24576, 14)
        }
    }
}
