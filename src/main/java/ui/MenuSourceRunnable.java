package ui;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Goes back to the main menu once a source was set before the tool stack registered.
 */
public final class MenuSourceRunnable extends ThreadUtils.MainThreadRunnable {
    public final UiStateMenu menu;

    public MenuSourceRunnable(UiStateMenu uiStateMenu) {
        this.menu = uiStateMenu;
    }

    @Override // java.lang.Runnable
    public final void run() {
        menu.resetToRoot();
    }
}
