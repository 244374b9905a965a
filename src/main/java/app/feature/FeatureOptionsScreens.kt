/*
 * Dialog for choosing a category feature's options. OptionsDialog wraps the content in the app
 * theme and a full-width rounded card. OptionsDialogContent then picks the list to show from the
 * feature's UI type. For a single-selection feature, tapping a value reports it as a one-element
 * list and then closes the dialog.
 */
package app.feature

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.common2.AppTheme
import app.itemdetail.CategoryFeature
import app.itemdetail.CategoryFeature.FeatureUiType

/**
 * オプション選択用のダイアログ
 *
 * @param onDismissRequest 閉じるリクエスト
 * @param onOptionsSelected 選択を確定したときの処理
 * @param feature 対象の特徴
 * @param initialSelectedOptions 初期状態で選択されている選択肢
 */
@Composable
public fun OptionsDialog(
    onDismissRequest: () -> Unit,
    onOptionsSelected: (List<String>) -> Unit,
    feature: CategoryFeature,
    initialSelectedOptions: List<String>,
    modifier: Modifier = Modifier,
) {
    AppTheme {
        Dialog(onDismissRequest = onDismissRequest) {
            // The spring animation with no bounce lets the card resize smoothly when its content
            // changes height.
            Card(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .animateContentSize(spring(Spring.DampingRatioNoBouncy)),
                shape = RoundedCornerShape(8.dp),
            ) {
                OptionsDialogContent(
                    feature = feature,
                    initialSelectedOptions = initialSelectedOptions,
                    onOptionsSelected = onOptionsSelected,
                    onDismissRequest = onDismissRequest,
                )
            }
        }
    }
}

/**
 * 特徴の種類に応じた選択リスト
 */
@Composable
private fun OptionsDialogContent(
    feature: CategoryFeature,
    initialSelectedOptions: List<String>,
    onOptionsSelected: (List<String>) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        when (feature.uiType) {
            FeatureUiType.SingleSelection -> {
                // singleOrNull returns null when the list is empty or holds more than one entry.
                // For example, ["A","B"] gives null, so no option shows as selected.
                val selectedOption = initialSelectedOptions.singleOrNull()
                SingleSelectionList(
                    feature,
                    selectedOption,
                    { value ->
                        val newList = listOf(value)
                        // The new list reaches the caller before the dismiss request runs.
                        onOptionsSelected(newList)
                        onDismissRequest()
                    },
                    onDismissRequest,
                )
            }
        }
    }
}
