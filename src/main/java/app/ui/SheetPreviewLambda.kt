package app.ui

import androidx.compose.runtime.Composer

object SheetPreviewLambda : Function2<Composer, Int, Unit> {
    // Empty content; only honours the composer's request to skip.
    override operator fun invoke(composer: Composer, changed: Int) {
        // A changed value with low bits equal to 2 marks nothing as changed, so a skipping
        // composer may skip this group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
