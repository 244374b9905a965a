package ui;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Opens the tool of the layer that was selected before the tool stack registered (its layer name is the tool id),
 * or goes back to the main menu when none is selected.
 */
public final class LayerSelectRunnable extends ThreadUtils.MainThreadRunnable {
    public final UiStateMenu menu;
    public final StateEventSetImpl stateEvents;

    public LayerSelectRunnable(UiStateMenu uiStateMenu, StateEventSetImpl stateEventSetImpl) {
        this.menu = uiStateMenu;
        this.stateEvents = stateEventSetImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbsLayerSettings selectedLayer = stateEvents.getState(LayerListSettings.class).selectedLayer;
        if (selectedLayer == null) {
            menu.resetToRoot();
        } else if (selectedLayer.getLayerName() != null) {
            menu.selectTool(selectedLayer.getLayerName());
        }
    }
}
