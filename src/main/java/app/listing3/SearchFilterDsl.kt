/*
 * Wraps a search filter builder so a block can set query text, id lists, price bounds and other
 * single-value options. Scalar properties read and write the builder directly. Each id list is
 * read as a new PathSettingsFieldSet around the builder's list, tagged with its own marker class,
 * so one list's addAll extension cannot be called on another list's set. _build returns the
 * message from the builder.
 */
package app.listing3

import dsl.PathSettingsFieldSet

class SearchFilterDsl(
  @JvmField val builder: SearchFilter.Builder
) {
  /** Type markers that keep the id lists of this filter apart from each other. */
  class BrandIdProxy private constructor()
  /**
   * Like the other markers, its private constructor blocks instances from outside; it serves only
   * as a type argument.
   */
  class CategoryIdProxy private constructor()
  class ItemConditionIdProxy private constructor()
  class ItemColorIdProxy private constructor()
  class SizeIdProxy private constructor()

  @PublishedApi
  internal fun _build(): SearchFilter = builder.build()

  /**
   * Passed to the builder as given, with no trimming here.
   */
  var query: String
    @JvmName("getQuery")
    get() = builder.getQuery()
    @JvmName("setQuery")
    set(value) {
      builder.setQuery(value)
    }

  /**
   * Independent of query; nothing here checks the two for overlap.
   */
  var excludedQuery: String
    @JvmName("getExcludedQuery")
    get() = builder.getExcludedQuery()
    @JvmName("setExcludedQuery")
    set(value) {
      builder.setExcludedQuery(value)
    }

  /**
   * Each read wraps whatever list the builder returns at that moment in a new
   * PathSettingsFieldSet.
   */
  val categoryId: PathSettingsFieldSet<Int, CategoryIdProxy>
    @JvmName("getCategoryId")
    get() = PathSettingsFieldSet(builder.getCategoryIdList())

  /**
   * @param values The categoryId to add.
   */
  @JvmName("addAllCategoryId")
  fun PathSettingsFieldSet<Int, CategoryIdProxy>.addAll(values: Iterable<Int>) {
    // The receiver is not read; its CategoryIdProxy type only picks this overload, and the values
    // go to the builder.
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
    // Same pattern, reached only through a set typed with BrandIdProxy.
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
    // Reached only through a set typed with ItemConditionIdProxy.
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
    // Reached only through a set typed with ItemColorIdProxy.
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
    // Reached only through a set typed with SizeIdProxy; sizeGroupId below is a separate scalar.
    builder.addAllSizeId(values)
  }

  var minPrice: Int
    @JvmName("getMinPrice")
    get() = builder.getMinPrice()
    @JvmName("setMinPrice")
    set(value) {
      builder.setMinPrice(value)
    }

  /**
   * Nothing here checks that minPrice is at most maxPrice; each goes to the builder as set.
   */
  var maxPrice: Int
    @JvmName("getMaxPrice")
    get() = builder.getMaxPrice()
    @JvmName("setMaxPrice")
    set(value) {
      builder.setMaxPrice(value)
    }

  var anonymousShipping: Boolean
    @JvmName("getAnonymousShipping")
    get() = builder.getAnonymousShipping()
    @JvmName("setAnonymousShipping")
    set(value) {
      builder.setAnonymousShipping(value)
    }

  /**
   * Set on this filter's builder, apart from the carriageId setter of DeliveryDsl.
   */
  var carriageId: Int
    @JvmName("getCarriageId")
    get() = builder.getCarriageId()
    @JvmName("setCarriageId")
    set(value) {
      builder.setCarriageId(value)
    }

  var officialShopFilterTypeId: Int
    @JvmName("getOfficialShopFilterTypeId")
    get() = builder.getOfficialShopFilterTypeId()
    @JvmName("setOfficialShopFilterTypeId")
    set(value) {
      builder.setOfficialShopFilterTypeId(value)
    }

  var searchOrderId: Int
    @JvmName("getSearchOrderId")
    get() = builder.getSearchOrderId()
    @JvmName("setSearchOrderId")
    set(value) {
      builder.setSearchOrderId(value)
    }

  var transactionTypeId: Int
    @JvmName("getTransactionTypeId")
    get() = builder.getTransactionTypeId()
    @JvmName("setTransactionTypeId")
    set(value) {
      builder.setTransactionTypeId(value)
    }

  /**
   * A Float, unlike the Int options around it, passed on without rounding.
   */
  var minRedeemRateValue: Float
    @JvmName("getMinRedeemRateValue")
    get() = builder.getMinRedeemRateValue()
    @JvmName("setMinRedeemRateValue")
    set(value) {
      builder.setMinRedeemRateValue(value)
    }

  var sizeGroupId: Int
    @JvmName("getSizeGroupId")
    get() = builder.getSizeGroupId()
    @JvmName("setSizeGroupId")
    set(value) {
      builder.setSizeGroupId(value)
    }
  /**
   * _create wraps the given builder without copying, so edits through the DSL land on that
   * builder.
   */
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun _create(builder: SearchFilter.Builder): SearchFilterDsl = SearchFilterDsl(builder)
  }
}
