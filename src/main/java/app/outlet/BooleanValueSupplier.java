/*
 * Reads the current Boolean from the held state each time it is invoked, so callers always get the
 * latest value.
 */
package app.outlet;

import G0.v0_2;

import kotlin.jvm.functions.Function0;

public final class BooleanValueSupplier implements Function0 {
   public final v0_2 valueState$delegate;

   public BooleanValueSupplier(v0_2 valueState) {
      this.valueState$delegate = valueState;
   }

   @Override
   public Object invoke() {
      float bannerWidthDp = BannerSection2.BannerWidthDp;
      Boolean value = (Boolean)this.valueState$delegate.getValue();
      // Throws if the state holds null.
      value.getClass();
      return value;
   }
}
