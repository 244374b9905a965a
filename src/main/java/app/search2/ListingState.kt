package app.search2

import androidx.compose.foundation.text.input.TextFieldState
import app.listing4.CategoryFilter
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.listing4.TransactionType
import app.ui.SnackbarHelper

/**
 * The detail search conditions as SearchFilterState serves them (see its getter wiring), with the
 * names the screen's rows and dialogs read them under.
 */
interface ListingState {
    /** The excluded-keyword field. */
    fun getBrandNames(): TextFieldState
    fun getConditions(): List<ItemStatus>
    fun getSnackbarHelper(): SnackbarHelper
    fun isEditable(): Boolean
    fun isSaving(): Boolean
    fun getCondition(): CategoryFilter
    fun isShippingIncluded(): Boolean
    /** The max-price field. */
    fun getPriceColor(): TextFieldState
    /** The selected categories' names. */
    fun getShippingInfo(): CategorySizeNames
    fun isNegotiable(): Boolean
    fun isPublished(): Boolean
    /** The min-price field. */
    fun getTitleColor(): TextFieldState
    fun getCategory(): TransactionType?
    fun getSize(): PercentOption
    /** The selected brands' names. */
    fun getDescription(): String
    /** The keyword field. */
    fun getDividerColor(): TextFieldState
    /** The selected sizes' names. */
    fun getBrandInfo(): CategorySizeNames
    fun getImages(): List<ItemColor>
    /** Lookups running; the screen shows its loading overlay while above 0. */
    val loadingCount: Int
    /** The row whose edit/clear choice is open. */
    val selectActionDialogTarget: FilterType?

    val keywordState: TextFieldState get() = getDividerColor()
    val excludeKeywordState: TextFieldState get() = getBrandNames()
    val snackbarHostState: SnackbarHelper get() = getSnackbarHelper()
    /** The price bounds as typed, "min - max"; empty when neither is set. */
    val priceRangeText: String
        get() = "${getTitleColor().text} - ${getPriceColor().text}".takeIf { it != " - " }.orEmpty()
    fun itemColors(): List<ItemColor> = getImages()
    fun itemStatuses(): List<ItemStatus> = getConditions()
    fun categoryFilter(): CategoryFilter = getCondition()
    fun percentOption(): PercentOption = getSize()
    fun hasSelection(): Boolean = isNegotiable()
}
