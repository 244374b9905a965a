/*
 * Supplies the TransformSettings class object each time it is invoked as a no-argument Kotlin
 * function.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.model.state.TransformSettings;

public final class TransformSettingsClassProvider implements Function0 {
    @Override
    public final Object invoke() {
        return TransformSettings.class;
    }
}
