/*
 * Holds the detail search screen's editable conditions and dialog flags as Compose state, seeded
 * from InitialValues, whose SearchCondition fills the query, id, price and filter fields. The UI
 * reads through the SearchConditionState getters, each returning one private holder, and writes
 * through the setters. Two derived states recompute validation flags from the text fields.
 * toSearchCondition turns the live values back into a SearchCondition, and toInitialValues with
 * the Parcelable InitialValues lets Saver restore everything except the loading count and the
 * snackbar helper.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.text.isDigitsOnly
import app.listing4.Carriage
import app.listing4.CategoryFilter
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.listing4.SearchSortOrder
import app.listing4.TransactionType
import app.search.SearchCondition
import app.ui.SnackbarHelper

/**
 * The default InitialValues gives empty conditions, empty names, both selectable flags true and
 * every dialog closed.
 */
class SearchFilterState(initialValues: InitialValues = InitialValues()) : SearchConditionState {
  /**
   * Query text field read by getDividerColor. toSearchCondition trims it and sends null when
   * blank, so "  shoes " becomes "shoes" and "   " becomes null.
   */
  private val conditionState = TextFieldState(initialValues.condition.query.orEmpty())
  /**
   * Excluded-query text field returned by getBrandNames. It is saved through the condition, and
   * any text in it makes hasError true.
   */
  private val brandNamesState = TextFieldState(initialValues.condition.excludedQuery.orEmpty())
  /**
   * Brand ids read by getBrandIds. A null list in the condition starts as empty, and an empty list
   * is sent back as null.
   */
  private val categoryNamesState = mutableStateOf(initialValues.condition.brandIds.orEmpty())
  /**
   * Seeded from InitialValues.brandNames, read by getDescription and written by setQuery. It is
   * not part of SearchCondition, so only the Saver path keeps it.
   */
  private val queryState = mutableStateOf(initialValues.brandNames)
  /**
   * Category ids read by getCategoryIds and set by setCategoryIds, with the same null-to-empty and
   * empty-to-null rule as the brand ids.
   */
  private val sizeNamesState = mutableStateOf(initialValues.condition.categoryIds.orEmpty())
  /**
   * Seeded from InitialValues.categoryNames, read by getShippingInfo and set by setBrandNames. Any
   * value other than CategorySizeNames.EMPTY makes hasError true.
   */
  private val selectActionDialogTargetState = mutableStateOf(initialValues.categoryNames)
  /**
   * Seeded from sizeSelectable, returned by isSaving and set by setSizeSelectable.
   */
  private val colorSelectableState = mutableStateOf(initialValues.sizeSelectable)
  /**
   * Size group id. A missing id starts as 0, and toSearchCondition sends only values above 0, so 0
   * or a negative id comes back as null.
   */
  private val selectSizesDialogSizeGroupIdState = mutableIntStateOf(initialValues.condition.sizeGroupId ?: 0)
  /**
   * Size ids read by getSizeIds and set by setSizeIds.
   */
  private val sizeGroupIdsState = mutableStateOf(initialValues.condition.sizeIds.orEmpty())
  /**
   * Seeded from sizeNames, read by getBrandInfo, and written by both setColorNames and
   * setSizeNames.
   */
  private val colorNamesState = mutableStateOf(initialValues.sizeNames)
  /**
   * Holds colorSelectable, read by isPublished; the holder named colorSelectableState holds
   * sizeSelectable instead.
   */
  private val sizeSelectableState = mutableStateOf(initialValues.colorSelectable)
  /**
   * Item colors read by getImages and set by setConditions.
   */
  private val conditionsState = mutableStateOf(initialValues.condition.itemColors.orEmpty())
  /**
   * Minimum price text returned by getTitleColor. toIntOrNull turns text such as "1,000", " 500"
   * or a number too large for Int into null in the condition.
   */
  private val officialShopFilterState = TextFieldState(initialValues.condition.minPrice?.toString().orEmpty())
  /**
   * Maximum price text returned by getPriceColor, parsed the same way as the minimum.
   */
  private val transactionTypeState = TextFieldState(initialValues.condition.maxPrice?.toString().orEmpty())
  /**
   * Item conditions read by getConditions and set by setItemConditions.
   */
  private val sizeGroupState = mutableStateOf(initialValues.condition.itemConditions.orEmpty())
  /**
   * Nullable transaction type read by getCategory; it is sent to the condition as is, null
   * included.
   */
  private val searchOrderState = mutableStateOf(initialValues.condition.transactionType)
  /**
   * A missing filter starts as NO_FILTER, and NO_FILTER is sent back as null.
   */
  private val filterState = mutableStateOf(initialValues.condition.officialShopFilter ?: CategoryFilter.NO_FILTER)
  /**
   * The same NO_FILTER rule applies to the PercentOption filter read by getSize.
   */
  private val priceFilterState = mutableStateOf(initialValues.condition.superKangenFilter ?: PercentOption.NO_FILTER)
  /**
   * True only when anonymousShipping is exactly true. Null and false both start false, and
   * toSearchCondition sends true or null, never false.
   */
  private val selectBrandsDialogVisibleState = mutableStateOf(initialValues.condition.anonymousShipping == true)
  /**
   * True only for Carriage.INCLUDE. Any other carriage starts false, and the condition gets
   * INCLUDE or null back.
   */
  private val selectCategoriesDialogVisibleState = mutableStateOf(initialValues.condition.carriage == Carriage.INCLUDE)
  /**
   * Starts at 0 on every construction and is left out of toInitialValues, so it resets after a
   * restore. It backs loadingCount.
   */
  private val selectSizesDialogSizeGroupIdStateHolder = mutableIntStateOf(0)
  /**
   * Backs hasError: it is true once the excluded-query text, the getDescription string or the
   * getShippingInfo names are set. For example, empty text, "" and EMPTY give false.
   * derivedStateOf tracks the states read inside, so it updates when they change.
   */
  private val isSelectSizeGroupDialogVisibleState = derivedStateOf {
    getBrandNames().text.isNotEmpty() || getDescription().isNotEmpty() || getShippingInfo().let {
      it != CategorySizeNames.EMPTY
    }
  }
  /**
   * A new helper per instance that is not saved.
   */
  private val sortedState = SnackbarHelper()
  /**
   * The target behind selectActionDialogTarget. setDialogVisible(Edit, false) clears it to null.
   */
  private val selectSizesDialogState = mutableStateOf(initialValues.selectActionDialogTarget)
  /**
   * Backs isFiltered. The max text must be all digits and parse to at least 300, and a value too
   * large for Int parses to 0 and fails. The min text must then be empty or fall within the stated
   * range. For example, max "5000" with min "" gives true, max "5000" with min "100" gives false,
   * and max "250" gives false.
   */
  private val isSelectSuperKangenFilterState = derivedStateOf {
    getPriceColor().run { text.isNotEmpty() && text.isDigitsOnly() && 300 <= (text.toString().toIntOrNull() ?: 0) && (
        getTitleColor().run { text.isEmpty() || text.isDigitsOnly().let {
          // This checks the digits before the range, so non-digit or overlong min text returns
          // false.
          it && (text.toString().toIntOrNull() ?: 0) in 300..9999999
        } } )
    } }
  /**
   * This holder and the eight below keep dialog visibility. Each is seeded from the InitialValues
   * flag it saves back to and read by a differently named getter. For example, SelectBrands sets
   * this one, isLoading reads it, and toInitialValues stores it as isSelectBrandsDialogVisible.
   */
  private val isSelectConditionsDialogVisibleState = mutableStateOf(initialValues.isSelectBrandsDialogVisible)
  private val isSelectColorsDialogVisibleState = mutableStateOf(initialValues.isSelectCategoriesDialogVisible)
  private val isSelectTransactionTypeDialogVisibleState = mutableStateOf(initialValues.isSelectSizeGroupDialogVisible)
  /**
   * Read by filterCount and saved as selectSizesDialogSizeGroupId. setDialogVisible(SelectSizes,
   * true) leaves it untouched, so opening the dialog goes through setSizesDialogSizeGroupId with a
   * positive id.
   */
  private val selectSizesDialogSizeGroupIdHolder = mutableIntStateOf(initialValues.selectSizesDialogSizeGroupId)
  private val isSelectBrandsDialogVisibleStateHolder = mutableStateOf(initialValues.isSelectColorsDialogVisible)
  private val isSelectOfficialShopFilterDialogVisibleState = mutableStateOf(initialValues.isSelectConditionsDialogVisible)
  private val isSelectTransactionTypeVisibleState = mutableStateOf(initialValues.isSelectTransactionTypeDialogVisible)
  private val isSelectSuperKangenVisibleState = mutableStateOf(initialValues.isSelectOfficialShopFilterDialogVisible)
  private val isSelectCategoriesVisibleState = mutableStateOf(initialValues.isSelectSuperKangenFilterDialogVisible)

  /**
   * Each getter returns the current value of one holder, so reading it during composition
   * subscribes the caller to that state; the TextFieldState getters return the field object
   * itself.
   */
  override fun getBrandNames(): TextFieldState = brandNamesState
  override fun getConditions(): List<ItemStatus> = sizeGroupState.value
  /**
   * Reads the derived price check, so it updates as either price text changes.
   */
  override fun isFiltered(): Boolean = isSelectSuperKangenFilterState.value
  override fun filterCount(): Int = selectSizesDialogSizeGroupIdHolder.intValue
  override fun isLoading(): Boolean = isSelectConditionsDialogVisibleState.value
  override fun getSnackbarHelper(): SnackbarHelper = sortedState
  override fun isEditable(): Boolean = isSelectBrandsDialogVisibleStateHolder.value
  override fun isSaving(): Boolean = colorSelectableState.value
  override fun isEnabled(): Boolean = isSelectCategoriesVisibleState.value
  override fun isExpanded(): Boolean = selectBrandsDialogVisibleState.value
  override fun getCondition(): CategoryFilter = filterState.value
  override fun isShippingIncluded(): Boolean = selectCategoriesDialogVisibleState.value
  override fun getPriceColor(): TextFieldState = transactionTypeState
  override fun getShippingInfo(): CategorySizeNames = selectActionDialogTargetState.value
  override fun isNegotiable(): Boolean = isSelectTransactionTypeDialogVisibleState.value
  override fun hasResults(): Boolean = isSelectOfficialShopFilterDialogVisibleState.value
  override fun isPublished(): Boolean = sizeSelectableState.value
  override fun getTitleColor(): TextFieldState = officialShopFilterState
  override fun getCategory(): TransactionType? = searchOrderState.value
  override fun getCategoryIds(): List<Int> = sizeNamesState.value
  override fun getSize(): PercentOption = priceFilterState.value
  override fun getDescription(): String = queryState.value
  override fun isSelectionMode(): Boolean = isSelectTransactionTypeVisibleState.value
  override fun getSizeGroupId(): Int = selectSizesDialogSizeGroupIdState.intValue
  override fun getDividerColor(): TextFieldState = conditionState
  override fun getBrandInfo(): CategorySizeNames = colorNamesState.value
  override fun getBrandIds(): List<Int> = categoryNamesState.value
  override fun isRefreshing(): Boolean = isSelectColorsDialogVisibleState.value
  override fun getImages(): List<ItemColor> = conditionsState.value
  override fun canSearch(): Boolean = isSelectSuperKangenVisibleState.value
  override fun hasError(): Boolean = isSelectSizeGroupDialogVisibleState.value
  override fun getSizeIds(): List<Int> = sizeGroupIdsState.value

  fun setQuery(query: String) {
    queryState.value = query
  }

  fun setBrandIds(brandIds: List<Int>) {
    categoryNamesState.value = brandIds
  }

  fun setBrandNames(brandName: CategorySizeNames) {
    selectActionDialogTargetState.value = brandName
  }

  fun setCategoryIds(categoryIds: List<Int>) {
    sizeNamesState.value = categoryIds
  }

  /**
   * Passing null closes the edit dialog. setDialogVisible(Edit, true) does nothing, so this setter
   * is how that dialog opens.
   */
  fun setSelectActionDialogTarget(target: FilterType?) {
    selectSizesDialogState.value = target
  }

  fun setConditions(itemColors: List<ItemColor>) {
    conditionsState.value = itemColors
  }

  /**
   * Writes the unsaved holder behind loadingCount, not the size dialog id read by filterCount.
   */
  fun setSelectSizesDialogSizeGroupId(sizeGroupId: Int) {
    selectSizesDialogSizeGroupIdStateHolder.intValue = sizeGroupId
  }

  fun setSizeIds(sizeIds: List<Int>) {
    sizeGroupIdsState.value = sizeIds
  }

  /**
   * Sets the id that getSizeGroupId reads and toSearchCondition sends as sizeGroupId when above 0.
   */
  fun setSelectSizeGroupDialogSizeGroupId(sizeGroupId: Int) {
    selectSizesDialogSizeGroupIdState.intValue = sizeGroupId
  }

  fun setColorNames(sizeName: CategorySizeNames) {
    colorNamesState.value = sizeName
  }

  /** The detail search screen's state, seeded from the condition it opens with. */
  constructor(condition: SearchCondition) : this(InitialValues(condition))

  /** The holder that no getter reads counts the lookups running. */
  override var loadingCount: Int
    get() = selectSizesDialogSizeGroupIdStateHolder.intValue
    set(value) = setSelectSizesDialogSizeGroupId(value)

  /** The row whose edit/clear dialog is open. */
  override val selectActionDialogTarget: FilterType? get() = selectSizesDialogState.value

  /**
   * Delegates to setColorNames, so both write the holder read by getBrandInfo.
   */
  fun setSizeNames(sizeNames: CategorySizeNames) = setColorNames(sizeNames)

  /**
   * Writes the holder read by isSaving and saved as sizeSelectable.
   */
  fun setSizeSelectable(selectable: Boolean) { colorSelectableState.value = selectable }

  /**
   * Writes the holder read by isPublished and saved as colorSelectable.
   */
  fun setColorSelectable(selectable: Boolean) { sizeSelectableState.value = selectable }

  fun setItemConditions(itemConditions: List<ItemStatus>) { sizeGroupState.value = itemConditions }

  fun setTransactionType(transactionType: TransactionType?) { searchOrderState.value = transactionType }

  fun setOfficialShopFilter(filter: CategoryFilter) { filterState.value = filter }

  fun setSuperKangenFilter(option: PercentOption) { priceFilterState.value = option }

  fun setAnonymousShipping(on: Boolean) { selectBrandsDialogVisibleState.value = on }

  fun setCarriageIncluded(on: Boolean) { selectCategoriesDialogVisibleState.value = on }

  /** The size dialog shows while its group id is above 0. */
  fun setSizesDialogSizeGroupId(sizeGroupId: Int) { selectSizesDialogSizeGroupIdHolder.intValue = sizeGroupId }

  /** Shows or hides one selection dialog; each flag is the one InitialValues saves it under. */
  fun setDialogVisible(dialog: DetailSearchDialog, visible: Boolean) {
    // Edit and SelectSizes have no flag of their own. Hiding them clears the target or sets the
    // group id to 0, and showing them does nothing.
    when (dialog) {
      DetailSearchDialog.Edit -> if (!visible) setSelectActionDialogTarget(null)
      DetailSearchDialog.SelectBrands -> isSelectConditionsDialogVisibleState.value = visible
      DetailSearchDialog.SelectCategories -> isSelectColorsDialogVisibleState.value = visible
      DetailSearchDialog.SelectSizeGroup -> isSelectTransactionTypeDialogVisibleState.value = visible
      DetailSearchDialog.SelectSizes -> if (!visible) setSizesDialogSizeGroupId(0)
      DetailSearchDialog.SelectColors -> isSelectBrandsDialogVisibleStateHolder.value = visible
      DetailSearchDialog.SelectConditions -> isSelectOfficialShopFilterDialogVisibleState.value = visible
      DetailSearchDialog.SelectTransactionType -> isSelectTransactionTypeVisibleState.value = visible
      DetailSearchDialog.SelectOfficialShopFilter -> isSelectSuperKangenVisibleState.value = visible
      DetailSearchDialog.SelectSuperKangenFilter -> isSelectCategoriesVisibleState.value = visible
    }
  }

  /** The snapshot that Saver keeps, read back through the same getters. */
  fun toInitialValues() = InitialValues(
    toSearchCondition(SearchSortOrder.RELEVANCE), getDescription(), getShippingInfo(), isSaving(), getBrandInfo(),
    isPublished(), selectActionDialogTarget, isLoading(), isRefreshing(), isNegotiable(), filterCount(), isEditable(),
    hasResults(), isSelectionMode(), canSearch(), isEnabled(),
  )

  /**
   * Builds the outgoing condition from the live state with the caller's sort order. Empty lists,
   * blank text, a group id of 0, false flags and NO_FILTER all become null, so those fields stay
   * unset.
   */
  fun toSearchCondition(
    searchOrder: SearchSortOrder,
  ): SearchCondition {
    // The texts are trimmed before the blank check, but the prices are parsed untrimmed, so a
    // price of " 500" becomes null.
    return SearchCondition(
      query = conditionState.text.toString().trim().takeIf { it.isNotEmpty() },
      excludedQuery = brandNamesState.text.toString().trim().takeIf { it.isNotEmpty() },
      brandIds = categoryNamesState.value.takeIf { it.isNotEmpty() },
      categoryIds = sizeNamesState.value.takeIf { it.isNotEmpty() },
      sizeGroupId = selectSizesDialogSizeGroupIdState.intValue.takeIf { it > 0 },
      sizeIds = sizeGroupIdsState.value.takeIf { it.isNotEmpty() },
      itemColors = conditionsState.value.takeIf { it.isNotEmpty() },
      itemConditions = sizeGroupState.value.takeIf { it.isNotEmpty() },
      minPrice = officialShopFilterState.text.toString().toIntOrNull(),
      maxPrice = transactionTypeState.text.toString().toIntOrNull(),
      anonymousShipping = true.takeIf { selectBrandsDialogVisibleState.value },
      superKangenFilter = priceFilterState.value.takeIf { it != PercentOption.NO_FILTER },
      carriage = Carriage.INCLUDE.takeIf { selectCategoriesDialogVisibleState.value },
      transactionType = searchOrderState.value,
      officialShopFilter = filterState.value.takeIf { it != CategoryFilter.NO_FILTER },
      searchOrder = searchOrder,
    )
  }

  /**
   * A plain snapshot of everything restorable. The defaults describe an untouched screen, and the
   * hand-written Parcelable below must write and read the fields in the same order.
   */
  data class InitialValues(
    val condition: SearchCondition = SearchCondition.EMPTY,
    val brandNames: String = "",
    val categoryNames: CategorySizeNames = CategorySizeNames.EMPTY,
    val sizeSelectable: Boolean = true,
    val sizeNames: CategorySizeNames = CategorySizeNames.EMPTY,
    val colorSelectable: Boolean = true,
    val selectActionDialogTarget: FilterType? = null,
    val isSelectBrandsDialogVisible: Boolean = false,
    val isSelectCategoriesDialogVisible: Boolean = false,
    val isSelectSizeGroupDialogVisible: Boolean = false,
    val selectSizesDialogSizeGroupId: Int = 0,
    val isSelectColorsDialogVisible: Boolean = false,
    val isSelectConditionsDialogVisible: Boolean = false,
    val isSelectTransactionTypeDialogVisible: Boolean = false,
    val isSelectOfficialShopFilterDialogVisible: Boolean = false,
    val isSelectSuperKangenFilterDialogVisible: Boolean = false,
  ) : Parcelable {
    /**
     * Nothing such as a file descriptor is written, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    /**
     * Booleans go out as 1 or 0 ints and come back as non-zero checks. A new field must be added
     * at the same position here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(condition, flags)
      parcel.writeString(brandNames)
      // CategorySizeNames writes itself inline rather than through writeParcelable, so
      // createFromParcel must read it with CategorySizeNames.CREATOR at this same spot.
      categoryNames.writeToParcel(parcel, flags)
      parcel.writeInt(if (sizeSelectable) 1 else 0)
      sizeNames.writeToParcel(parcel, flags)
      parcel.writeInt(if (colorSelectable) 1 else 0)
      // A 0/1 marker goes before the nullable target, so a null writes no string. The enum is
      // stored by its name.
      if (selectActionDialogTarget == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(selectActionDialogTarget.name)
      }
      parcel.writeInt(if (isSelectBrandsDialogVisible) 1 else 0)
      parcel.writeInt(if (isSelectCategoriesDialogVisible) 1 else 0)
      parcel.writeInt(if (isSelectSizeGroupDialogVisible) 1 else 0)
      // Written as a raw int rather than a flag, since it is a group id.
      parcel.writeInt(selectSizesDialogSizeGroupId)
      parcel.writeInt(if (isSelectColorsDialogVisible) 1 else 0)
      parcel.writeInt(if (isSelectConditionsDialogVisible) 1 else 0)
      parcel.writeInt(if (isSelectTransactionTypeDialogVisible) 1 else 0)
      parcel.writeInt(if (isSelectOfficialShopFilterDialogVisible) 1 else 0)
      parcel.writeInt(if (isSelectSuperKangenFilterDialogVisible) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<InitialValues> = object : Parcelable.Creator<InitialValues> {
        // Reads in write order. The !! calls hold because writeToParcel always writes a non-null
        // condition and string, and the InitialValues class loader is passed so SearchCondition
        // can be created.
        override fun createFromParcel(parcel: Parcel) = InitialValues(
          condition = parcel.readParcelable<SearchCondition>(InitialValues::class.java.classLoader)!!,
          brandNames = parcel.readString()!!,
          categoryNames = CategorySizeNames.CREATOR.createFromParcel(parcel),
          sizeSelectable = 0 != parcel.readInt(),
          sizeNames = CategorySizeNames.CREATOR.createFromParcel(parcel),
          colorSelectable = 0 != parcel.readInt(),
          selectActionDialogTarget = if (parcel.readInt() != 0) {
            // valueOf throws IllegalArgumentException if the saved name is not a current
            // FilterType constant.
            FilterType.valueOf(parcel.readString()!!)
          } else {
            null
          },
          isSelectBrandsDialogVisible = 0 != parcel.readInt(),
          isSelectCategoriesDialogVisible = 0 != parcel.readInt(),
          isSelectSizeGroupDialogVisible = 0 != parcel.readInt(),
          selectSizesDialogSizeGroupId = parcel.readInt(),
          isSelectColorsDialogVisible = 0 != parcel.readInt(),
          isSelectConditionsDialogVisible = 0 != parcel.readInt(),
          isSelectTransactionTypeDialogVisible = 0 != parcel.readInt(),
          isSelectOfficialShopFilterDialogVisible = 0 != parcel.readInt(),
          isSelectSuperKangenFilterDialogVisible = 0 != parcel.readInt(),
        )

        override fun newArray(size: Int): Array<InitialValues?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    /**
     * Saves through toInitialValues and restores through the primary constructor. The saved value
     * is Parcelable, so it can sit in a Bundle for rememberSaveable.
     */
    val Saver = androidx.compose.runtime.saveable.Saver<SearchFilterState, InitialValues>({ it.toInitialValues() }, ::SearchFilterState)
  }
}
