/*
 * Lays out the email reception settings. While isLoading is true it shows only a loading
 * indicator. Otherwise it shows a vertically scrolling column with the email-change help section,
 * the campaign checkbox and the magazine link button, separated by dividers. Each section gets a
 * callback built from onAction. Each callback is remembered with onAction as key, so new lambdas
 * are created only when onAction changes.
 */
package app.settings.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LoadingIndicator

@Composable
internal fun SettingsActionsContent(
    isLoading: Boolean,
    uiState: EmailReceptionSettingUiState,
    onAction: (UiEvent) -> Unit,
) {
    if (isLoading) {
        LoadingIndicator()
    } else {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            EmailChangeHelpSection(
                uiState,
                remember(onAction) { InvokeWithDefaultAction(onAction) },
            )

            Divider()

            // The checkbox's Boolean is wrapped in UiEvent.CampaignCheck before it reaches
            // onAction.
            CampaignCheckboxSection(
                uiState,
                remember(onAction) { { checked: Boolean -> onAction(UiEvent.CampaignCheck(checked)) } },
            )

            // Unlike the first divider, this one is inset 16dp from the start edge.
            Divider(
                modifier = Modifier.padding(start = 16.dp),
            )

            MagazineLinkButton(
                remember(onAction) { { onAction(UiEvent.EMagazineClick) } },
            )
        }
    }
}
