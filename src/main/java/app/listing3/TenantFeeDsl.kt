/*
 * Wraps a builder holding one flag, hasTenantSellingFee, which is read and written directly; build
 * returns the message from it.
 */
package app.listing3

class TenantFeeDsl(
  @JvmField val builder: TenantSellingFeeFlag.Builder
) {
  @PublishedApi
  internal fun build(): TenantSellingFeeFlag = builder.build()

  var hasTenantSellingFee: Boolean
    @JvmName("getHasTenantSellingFee")
    get() = builder.getHasTenantSellingFee()
    @JvmName("setHasTenantSellingFee")
    set(value) {
      builder.setHasTenantSellingFee(value)
    }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: TenantSellingFeeFlag.Builder): TenantFeeDsl = TenantFeeDsl(builder)
  }
}
