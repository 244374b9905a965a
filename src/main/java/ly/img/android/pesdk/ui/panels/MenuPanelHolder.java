/*
 * Holds a single MenuToolPanel reference, fixed once at construction.
 */
package ly.img.android.pesdk.ui.panels;

public final class MenuPanelHolder {

    public final MenuToolPanel menuPanel;

    public MenuPanelHolder(MenuToolPanel menuPanel) {
        this.menuPanel = menuPanel;
    }

}
