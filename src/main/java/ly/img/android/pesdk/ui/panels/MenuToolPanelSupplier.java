/*
 * Kotlin Function0 whose invoke returns the result of the static MenuToolPanel.v call each time it
 * is invoked.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.functions.Function0;

public final class MenuToolPanelSupplier implements Function0 {
    public MenuToolPanelSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MenuToolPanel.v();
    }
}
