/*
 * Holds one int weight constant whose value is zero.
 */
package app.item.list;

public final class LayoutConstants {
  public static final int DEFAULT_WEIGHT = 0;
}
