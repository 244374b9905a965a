/*
 * Supplies the FilterSettings class object each time this no-argument Kotlin function is invoked.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.model.state.FilterSettings;

public final class FilterSettingsProvider implements Function0 {
  @Override
  public final Object invoke() {
    return FilterSettings.class;
  }
}
