/*
 * Kotlin Function0 whose invoke always returns the LayerListSettings class object, creating
 * nothing and reading no state.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;

public final class LayerListSettingsClassSupplier implements Function0 {
    public LayerListSettingsClassSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LayerListSettings.class;
    }
}
