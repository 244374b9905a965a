/*
 * Renders the processing_order string as full-width, scrollable text from a composable function
 * object that carries the caller's PaddingValues.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

class PaddedTextContent(
    val padding: PaddingValues
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        // padding comes after verticalScroll, so it is applied inside the scrolling area and
        // scrolls with the text. Long text scrolls rather than being cut off.
        Text(
            text = stringResource(R.string.processing_order),
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(padding)
        )
    }
}
