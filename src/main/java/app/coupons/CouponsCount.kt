/*
 * Holds a single integer coupon count as an immutable value type.
 */
package app.coupons

data class CouponsCount(val count: Int)
