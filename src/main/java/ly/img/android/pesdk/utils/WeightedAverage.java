/*
 * Keeps weighted values in a TreeSet sorted by weight, then value, and folds them into one
 * BigDecimal result under a lock, rounding the final division to DECIMAL32 precision.
 */
package ly.img.android.pesdk.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.TreeSet;

public final class WeightedAverage {
    public static final MathContext mathContext = MathContext.DECIMAL32;

    public final class WeightedValue implements Comparable{
        public BigDecimal weight;
        public BigDecimal value;

        @Override
        public final int compareTo(Object o) {
            WeightedValue that = (WeightedValue)o;
            int result = weight.compareTo(that.weight);
            // Equal weights fall back to value, so the set keeps entries that differ only in
            // value.
            return result != 0 ? result : value.compareTo(that.value);
        }

        @Override
        public final boolean equals(Object o) {
            if(this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            WeightedValue that = (WeightedValue) o;

            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }
    }

    public TreeSet<WeightedValue> values;

    public final synchronized BigDecimal average() {
        BigDecimal weight = BigDecimal.ONE;
        BigDecimal value = BigDecimal.ZERO;
        // Walks in ascending order, e.g. (w2,v3),(w5,v1): value 3 then 16, weight 2 then 10,
        // giving 1.6; an empty set gives 0/1 = 0.
        for (WeightedValue wValue : values) {
           value= value.multiply(wValue.weight).add(wValue.value);
           weight = weight.multiply(wValue.weight);
        }
        // A zero weight makes the divisor zero and the divide throws ArithmeticException.
        return value.divide(weight, mathContext);
    }

}
