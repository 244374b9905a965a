/*
 * Gives setter-only access to delivery options, passing each value straight to a wrapped builder
 * with no checks.
 */
package app.listing3

class DeliveryDsl(
  @JvmField val builder: DeliveryOptions.DeliveryOptionsBuilder
) {
  @PublishedApi
  internal fun build(): DeliveryOptions = builder.build()

  @JvmName("setCarriageId")
  fun setCarriageId(value: Int) {
    builder.setCarriageId(value)
  }

  @JvmName("setDeliveryMethodId")
  fun setDeliveryMethodId(value: Int) {
    builder.setDeliveryMethodId(value)
  }

  @JvmName("setDeliveryDateId")
  fun setDeliveryDateId(value: Int) {
    builder.setDeliveryDateId(value)
  }

  @JvmName("setPurchaseRequestRequired")
  fun setPurchaseRequestRequired(value: Boolean) {
    builder.setPurchaseRequestRequired(value)
  }
  /**
   * create wraps the given builder without copying it, so the caller's builder and this DSL see
   * the same edits.
   */
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: DeliveryOptions.DeliveryOptionsBuilder): DeliveryDsl = DeliveryDsl(builder)
  }
}
