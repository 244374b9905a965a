/*
 * Shows the application version as a dimmed, centered caption line by formatting a fixed version
 * string into a string resource and drawing it with reduced content alpha.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

@Composable
fun VersionInfoScreen(
    info: HelpEntry.VersionInfo,
    modifier: Modifier,
) {
    // 0.38 matches Material's disabled content alpha, so the caption draws faded compared with
    // normal text.
    CompositionLocalProvider(LocalContentAlpha provides 0.38f) {
        val applicationVersion = stringResource(
            R.string.setting_application_version,
            "8.38.0",
        )
        // heightIn comes before padding, so the 48dp minimum includes the padding, and
        // wrapContentHeight then centers the text vertically in the space left.
        Text(
            text = applicationVersion,
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(horizontal = dimensionResource(2131165411), vertical = 16.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
        )
    }
}
