/*
 * Returns the focus settings class from MenuToolPanel when invoked as a no-argument Kotlin
 * function.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

public final class FocusSettingsClassProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MenuToolPanel.getFocusSettingsClass();
    }
}
