package app.button

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shows the description text for one item code in the bodyLarge typography style.
 */
private class ItemCodeDescriptionLambda(
    private val itemCode: ItemCodeType
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = stringResource(itemCode.descriptionResId),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
