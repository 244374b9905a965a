/*
 * Shows a label as one line of text, cut with an ellipsis when too long, from a composable
 * function object. Tapping the text runs a DeferredAction built from 1 and the shared
 * enabledState.
 */
package app.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.search2.DeferredAction

class ClickableTextLabel(
    val label: String,
    val enabledState: MutableState<Boolean>,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val typography = MaterialTheme.typography.l
        Text(
            text = label,
            style = typography,
            modifier =
                Modifier
                    .clickable(
                        onClick =
                            remember {
                                // remember has no keys, so the DeferredAction is made once per
                                // call site. It is not rebuilt if a later instance at that spot
                                // carries a different enabledState.
                                DeferredAction(1, enabledState)
                            },
                    ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
