package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

object SheetContentLambda : Function3<ColumnScope, Composer, Int, Unit> {
    // Empty sheet content; only honours the composer's request to skip.
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A changed value with bits 0x11 equal to 16 means the parameters are unchanged, so while
        // the composer is skipping this group is skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
