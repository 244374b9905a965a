package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

/**
 * The warning shown on a rooted device: a title, the message and a button to go on. A tap in the
 * message hands the tapped character's offset to [onTextChange].
 */
@Composable
fun showContent(onNextClick: () -> Unit, onTextChange: (Int) -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth(), elevation = 8.dp) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.rooted_device_title),
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
            )
            ClickableText(
                text = AnnotatedString(stringResource(R.string.rooted_device_message)),
                modifier = Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.body2,
                onClick = onTextChange,
            )
            Button(onClick = onNextClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.rooted_device_next))
            }
        }
    }
}
