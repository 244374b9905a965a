/*
 * Holds two caption composables built from string resources; the secondary caption centres its
 * text.
 */
package app.feed2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R

/**
 * Each slot is a lambda stored in the object, so every caller shares the same instance.
 */
object CaptionSlots { val captionPrimary: @Composable () -> Unit = { Text(text = stringResource(R.string.walkthrough_catalog_message)) }; val captionSecondary: @Composable () -> Unit = { Text(text = stringResource(R.string.drag_bottom_sheet_toggle), textAlign = TextAlign.Center) } }
