/*
 * Holds two header text composables backed by string resources: a small body label with 16 dp top
 * padding and a large label.
 */
package app.feed2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * Both lambdas are created once with the object and read resources and theme typography only when
 * composed.
 */
object HeaderSlots { val headerPrimary: @Composable () -> Unit = { Text(text = stringResource(R.string.catalog_detail_button_accept), modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp), style = MaterialTheme.typography.bodySmall) }; val headerSecondary: @Composable () -> Unit = { Text(text = stringResource(R.string.qr_card_message_label), style = MaterialTheme.typography.labelLarge) } }
