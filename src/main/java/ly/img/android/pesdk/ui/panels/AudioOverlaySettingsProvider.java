/*
 * Supplies the AudioOverlaySettings class object whenever this no-argument Kotlin function is
 * invoked.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;

public final class AudioOverlaySettingsProvider implements Function0 {
  @Override
  public final Object invoke() {
    return AudioOverlaySettings.class;
  }
}
