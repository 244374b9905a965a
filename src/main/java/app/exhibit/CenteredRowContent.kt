/*
 * Fills one row for a category feature: the feature name, looked up in the form state by field id,
 * followed by its values drawn at 0.54 content alpha, dimmer than the name.
 */
package app.exhibit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.itemdetail.CategoryFeature

@Composable
fun RowContent(
    state: SalesFormState,
    item: CategoryFeature.FeatureValue,
    scope: RowScope,
) {
    Text(text = state.getFeatureName(item.fieldId))
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        TagListContent(item, scope)
    }
}
