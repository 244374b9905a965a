package app.listing3

import dsl.PathSettingsFieldSet

/**
 * Builder wrapper for a search filter; every id list has its own marker type so ids cannot be
 * added to the wrong list.
 */
class SearchFilterDsl(
  @JvmField val builder: SearchFilter.Builder
) {
  /** Type markers that keep the id lists of this filter apart from each other. */
  class BrandIdProxy private constructor()
  /**
   * Marker for the category id list.
   */
  class CategoryIdProxy private constructor()
  /**
   * Marker for the item condition id list.
   */
  class ItemConditionIdProxy private constructor()
  /**
   * Marker for the item color id list.
   */
  class ItemColorIdProxy private constructor()
  /**
   * Marker for the size id list.
   */
  class SizeIdProxy private constructor()

  @PublishedApi
  internal fun build(): SearchFilter = builder.build()

  @JvmName("setQuery")
  fun setQuery(value: String) {
    builder.setQuery(value)
  }

  @JvmName("setExcludedQuery")
  fun setExcludedQuery(value: String) {
    builder.setExcludedQuery(value)
  }

  /**
   * Snapshot of the builder's category ids at the moment of reading.
   */
  val categoryId: PathSettingsFieldSet<Int, CategoryIdProxy>
    @JvmName("getCategoryId")
    get() = PathSettingsFieldSet(builder.getCategoryIdList())

  /**
   * @param values The categoryId to add.
   */
  @JvmName("addAllCategoryId")
  fun PathSettingsFieldSet<Int, CategoryIdProxy>.addAll(values: Iterable<Int>) {
    // Appends, so repeated calls add duplicates instead of replacing the list.
    builder.addAllCategoryId(values)
  }

  val brandId: PathSettingsFieldSet<Int, BrandIdProxy>
    @JvmName("getBrandId")
    get() = PathSettingsFieldSet(builder.getBrandIdList())

  /**
   * @param values The brandId to add.
   */
  @JvmName("addAllBrandId")
  fun PathSettingsFieldSet<Int, BrandIdProxy>.addAll(values: Iterable<Int>) {
    // Appends to the brand ids already present; there is no clear for this list here.
    builder.addAllBrandId(values)
  }

  val itemConditionId: PathSettingsFieldSet<Int, ItemConditionIdProxy>
    @JvmName("getItemConditionId")
    get() = PathSettingsFieldSet(builder.getItemConditionIdList())

  /**
   * @param values The itemConditionId to add.
   */
  @JvmName("addAllItemConditionId")
  fun PathSettingsFieldSet<Int, ItemConditionIdProxy>.addAll(values: Iterable<Int>) {
    builder.addAllItemConditionId(values)
  }

  val itemColorId: PathSettingsFieldSet<Int, ItemColorIdProxy>
    @JvmName("getItemColorId")
    get() = PathSettingsFieldSet(builder.getItemColorIdList())

  /**
   * @param values The itemColorId to add.
   */
  @JvmName("addAllItemColorId")
  fun PathSettingsFieldSet<Int, ItemColorIdProxy>.addAll(values: Iterable<Int>) {
    builder.addAllItemColorId(values)
  }

  val sizeId: PathSettingsFieldSet<Int, SizeIdProxy>
    @JvmName("getSizeId")
    get() = PathSettingsFieldSet(builder.getSizeIdList())

  /**
   * @param values The sizeId to add.
   */
  @JvmName("addAllSizeId")
  fun PathSettingsFieldSet<Int, SizeIdProxy>.addAll(values: Iterable<Int>) {
    builder.addAllSizeId(values)
  }

  /**
   * No check against the maximum price is made here, so the pair is passed on as given.
   */
  @JvmName("setMinPrice")
  fun setMinPrice(value: Int) {
    builder.setMinPrice(value)
  }

  @JvmName("setMaxPrice")
  fun setMaxPrice(value: Int) {
    builder.setMaxPrice(value)
  }

  @JvmName("setAnonymousShipping")
  fun setAnonymousShipping(value: Boolean) {
    builder.setAnonymousShipping(value)
  }

  @JvmName("setCarriageId")
  fun setCarriageId(value: Int) {
    builder.setCarriageId(value)
  }

  @JvmName("setOfficialShopFilterTypeId")
  fun setOfficialShopFilterTypeId(value: Int) {
    builder.setOfficialShopFilterTypeId(value)
  }

  @JvmName("setSearchOrderId")
  fun setSearchOrderId(value: Int) {
    builder.setSearchOrderId(value)
  }

  @JvmName("setTransactionTypeId")
  fun setTransactionTypeId(value: Int) {
    builder.setTransactionTypeId(value)
  }

  /**
   * Stored as a Float, so fractional rates pass through unchanged.
   */
  @JvmName("setMinRedeemRateValue")
  fun setMinRedeemRateValue(value: Float) {
    builder.setMinRedeemRateValue(value)
  }

  @JvmName("setSizeGroupId")
  fun setSizeGroupId(value: Int) {
    builder.setSizeGroupId(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: SearchFilter.Builder): SearchFilterDsl = SearchFilterDsl(builder)
  }
}
