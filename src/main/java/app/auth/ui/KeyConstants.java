/*
 * Holds a single int constant named zero with the value 0.
 */
package app.auth.ui;

public final class KeyConstants {
  public static final int zero = 0;
}
