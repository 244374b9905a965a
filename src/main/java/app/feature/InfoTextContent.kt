/*
 * Composable function object that shows the text of the select_option_from_list resource, centred.
 */
package app.feature

import jp.co.ixralia.fril.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

private class InfoTextContent(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // fillMaxWidth with TextAlign.Center centres the text horizontally. wrapContentHeight with
        // CenterVertically centres it vertically when the given modifier allows more height than
        // the text needs.
        Text(
            text = stringResource(R.string.select_option_from_list),
            modifier =
                modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically),
            textAlign = TextAlign.Center
        )
    }
}
