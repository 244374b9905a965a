package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

/**
 * A screen's message (error or empty) centred in its area, with a retry button under it when
 * [onAction] is given.
 */
@Composable
fun ActionBar(
    @StringRes text: Int,
    onAction: (() -> Unit)?,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(text),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
        )
        if (onAction != null) {
            OutlinedButton(onClick = onAction) {
                Text(stringResource(R.string.retry))
            }
        }
    }
}

/** The message area scrolls, so its padding still fits on short screens. */
@Composable
fun Modifier.contentStyle(): Modifier = verticalScroll(rememberScrollState())
