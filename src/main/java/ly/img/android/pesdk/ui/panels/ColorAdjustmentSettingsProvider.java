/*
 * Supplies the ColorAdjustmentSettings class object whenever this no-argument Kotlin function is
 * invoked, with no state of its own.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;

public final class ColorAdjustmentSettingsProvider implements Function0 {
  @Override
  public final Object invoke() {
    return ColorAdjustmentSettings.class;
  }
}
