/*
 * Renders the value side of one info row for the given InfoItem, reading its data from
 * SalesFormState. When config.isCategory holds, a weighted column lists category names. Otherwise
 * each item resolves one string and shows it end-aligned in a weighted Text. The caller's row
 * scope and modifier let the value share the label's row.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.info.InfoItem
import app.listing4.CarriageInfo
import app.listing4.DeliveryDateInfo
import app.listing4.PrefectureInfo
import app.listing4.RequiredOptionItem

/**
 * The row scope and modifier are passed in by InfoSection, so the weight here applies within the
 * same row as the label.
 */
internal class InfoItemContent(
    private val config: InfoItem,
    private val rowScope: RowScope,
    private val modifier: Modifier,
    private val item: SalesFormState
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Keeps this initial value whenever a lookup below finds no match, for example a null
        // condition or an unknown delivery date.
        var valueText = ""
        if (config.isCategory) {
            Column(
                modifier = rowScope.run { modifier.weight(1f, true) },
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Inside the column only InfoItem.Category is handled; any other config with
                // isCategory set throws IllegalStateException.
                when (config) {
                    InfoItem.Category -> {
                        // One full-width, end-aligned Text per name, stacked with 8dp between
                        // them; an empty list leaves the column empty.
                        item.getCategoryNames.forEach { category ->
                            Text(
                                text = category,
                                modifier = Modifier.fillMaxWidth(1f),
                                textAlign = TextAlign.End)
                        }
                    }

                    else -> throw IllegalStateException()
                }
            }
        } else {
            when (config) {
                InfoItem.Condition -> {
                    // A null condition leaves the text unchanged instead of reading a resource.
                    valueText =
                        item.getItem.condition?.let { stringResource(it.nameResId) } ?: valueText
                }

                InfoItem.ShippingFee -> {
                    valueText = CarriageInfo.CarriageNames
                        .nameOf(LocalContext.current, item.getItem.carriage)
                }

                InfoItem.ShippingMethod -> {
                    valueText = item.getShippingMethodName
                }

                InfoItem.ShippingTime -> {
                    val deliveryDate = item.getItem.deliveryDate
                    val resources = LocalContext.current
                    // Uses the first DeliveryDateOption whose deliveryDate equals the item's; the
                    // label is read through Context.getString rather than stringResource.
                    val option = DeliveryDateInfo.DeliveryDateOption.entries
                        .find { it.deliveryDate == deliveryDate }
                    if (option != null) {
                        valueText = resources.getString(option.nameResId)
                    }
                }

                InfoItem.ShippingArea -> {
                    val prefecture = item.getItem.prefecture
                    val resources = LocalContext.current
                    // Same lookup as the delivery date, matched on prefecture; with no match the
                    // text stays as it was.
                    val option = PrefectureInfo.PrefectureOption.entries
                        .find { it.prefecture == prefecture }
                    if (option != null) {
                        valueText = resources.getString(option.nameResId)
                    }
                }

                InfoItem.Brand -> {
                    valueText = item.getItem.brand
                    //"ブランド"項目のみ例外…
                    valueText = valueText.ifEmpty {
                        stringResource(R.string.label_brand_undecided)
                    }
                }

                InfoItem.Size -> {
                    valueText = item.getItem.size
                }

                // Category throws here; the column branch above is the only place it is drawn.
                InfoItem.Category -> throw IllegalStateException()

                InfoItem.PurchaseRequest -> {
                    val isRequired = item.getItem.required
                    val option = RequiredOptionItem.Option.entries
                        .find { it.required == isRequired }
                    // Unlike the other lookups, a required value with no matching option throws
                    // IllegalArgumentException carrying that value, rather than leaving the text
                    // as is.
                    option ?: throw IllegalArgumentException("Unexpected value for request required: $isRequired")
                    valueText = stringResource(option.nameResId)
                }
            }
            // Every non-category item ends here; the weighted modifier gives the value the
            // remaining row width, end-aligned.
            Text(
                text = valueText,
                modifier = rowScope.run { modifier.weight(1f, true) },
                textAlign = TextAlign.End
            )
        }
    }
}
