/*
 * Opens a composer group keyed by n and returns the value remembered in that slot, leaving the
 * group open on return.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;

public final class KeyedValueHelper {
  public static Object rememberKeyedValue(final int n, final Composer composer) {
    composer.startGroup();
    composer.key(n);
    return composer.rememberedValue();
  }
}
