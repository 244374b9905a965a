/*
 * Holds every argument of one ItemTextField call and replays that call when invoked with a
 * Composer. This lets it be stored as a (Composer?, Int) -> Unit and run again later with the same
 * inputs.
 */
package app.listing2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.PropertyReference0Impl

class DeferredScreenCall(
    private val index: PropertyReference0Impl,
    private val errorMsg: Int,
    private val text: String,
    private val section: Int,
    private val expanded: Boolean,
    private val content: Boolean,
    private val category: Boolean,
    private val callback: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val alpha: KeyboardOptions,
    private val changed: Int,
    private val changed1: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The Int parameter is not read; both flag words come from the captured changed values.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Only the first flag word has its lowest bit set before both words go through
        // updateChangedFlags.
        ItemTextField(
            state = index,
            errorMsg = errorMsg,
            text = text,
            section = section,
            expanded = expanded,
            content = content,
            category = category,
            callback = callback,
            onDismiss = onDismiss,
            modifier = modifier,
            alpha = alpha,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1),
        )
    }
}
