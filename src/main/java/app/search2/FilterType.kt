package app.search2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

/**
 * The rows of the detail search screen, in screen order. A checkable row is a switch; the others
 * open their selection dialog (or, when set, the edit/clear choice).
 */
enum class FilterType(
    @StringRes val label: Int,
    val dialog: DetailSearchDialog? = null,
    val isCheckable: Boolean = false,
    val isExpanded: Boolean = false,
) {
    Brands(R.string.search_detail_brand, DetailSearchDialog.SelectBrands),
    Categories(R.string.search_detail_category, DetailSearchDialog.SelectCategories),
    Sizes(R.string.search_detail_size, DetailSearchDialog.SelectSizes),
    Colors(R.string.search_detail_color, DetailSearchDialog.SelectColors),
    Conditions(R.string.search_detail_condition, DetailSearchDialog.SelectConditions, isExpanded = true),
    PriceRange(R.string.search_detail_price),
    TransactionType(R.string.search_detail_transaction_type, DetailSearchDialog.SelectTransactionType),
    OfficialShopFilter(R.string.search_detail_official_shop, DetailSearchDialog.SelectOfficialShopFilter),
    SuperKangenFilter(R.string.search_detail_super_kangen, DetailSearchDialog.SelectSuperKangenFilter),
    AnonymousShipping(R.string.search_name_tag_anonymous_shipping, isCheckable = true),
    CarriageIncluded(R.string.carriage_include, isCheckable = true);

    /** Sizes and colours show only while the chosen categories have them. */
    fun isVisible(state: SearchConditionState): Boolean = when (this) {
        Sizes -> state.isSaving()
        Colors -> state.isPublished()
        else -> true
    }

    fun isChecked(state: SearchConditionState): Boolean = when (this) {
        AnonymousShipping -> state.isExpanded()
        CarriageIncluded -> state.isShippingIncluded()
        else -> false
    }

    /** Whether the row holds a value, so a tap offers edit/clear instead of the dialog. */
    fun hasValue(state: SearchConditionState): Boolean = when (this) {
        Brands -> state.getBrandIds().isNotEmpty()
        Categories -> state.getCategoryIds().isNotEmpty()
        Sizes -> state.getSizeGroupId() > 0
        Colors -> state.getImages().isNotEmpty()
        Conditions -> state.getConditions().isNotEmpty()
        else -> false
    }

    /** The row's current value; empty shows the row's hint. */
    @Composable
    fun valueText(state: SearchConditionState): String = when (this) {
        Brands -> state.getDescription()
        Categories -> state.getShippingInfo().names
        Sizes -> state.getBrandInfo().names
        Colors -> state.getImages().map { stringResource(it.getNameResId()) }.joinToString(", ")
        Conditions -> state.getConditions().map { stringResource(it.getNameResId()) }.joinToString(", ")
        PriceRange -> state.priceRangeText
        TransactionType -> state.getCategory()?.let { stringResource(it.nameResId) }.orEmpty()
        OfficialShopFilter -> stringResource(state.getCondition().titleRes)
        SuperKangenFilter -> stringResource(state.getSize().detailSearchTextResId)
        AnonymousShipping, CarriageIncluded -> ""
    }
}
