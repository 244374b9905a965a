/*
 * Shows a category feature's name as plain text.
 */
package app.listing2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.itemdetail.CategoryFeature

@Composable
fun ItemTextContent(item: CategoryFeature) {
    Text(text = item.name)
}
