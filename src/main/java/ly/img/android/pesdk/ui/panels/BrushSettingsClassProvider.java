/*
 * Supplies the BrushSettings class object each time it is invoked as a no-argument Kotlin
 * function.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.model.state.BrushSettings;

public final class BrushSettingsClassProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BrushSettings.class;
    }
}
