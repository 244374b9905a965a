/*
 * Declares VALUE as the compile-time constant 0, inlined at use sites.
 */
package app.itemdetail.action;

public final class StabilityInfo {
  public static final int VALUE = 0;
}
