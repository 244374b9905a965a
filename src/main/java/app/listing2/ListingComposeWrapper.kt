/*
 * Holds every argument for hashTagTextField and renders the field from Content, which passes each
 * value on unchanged. Building the wrapper needs no composition; only Content must be called from
 * a composable.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.ui.listing.hashTagTextField
import kotlin.reflect.KProperty0

class ListingComposeWrapper(
    private val target: KProperty0<String>,
    private val onChange: (String) -> Unit,
    private val enabled: Boolean,
    private val index: Int,
    private val scale: Float,
    private val label: String,
    private val count: Int,
    private val readOnly: Boolean,
    private val onAction: (ListingTitleType) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    fun Content() {
        hashTagTextField(
            target = target,
            onChange = onChange,
            enabled = enabled,
            index = index,
            scale = scale,
            label = label,
            count = count,
            readOnly = readOnly,
            onAction = onAction,
            modifier = modifier,
        )
    }
}
