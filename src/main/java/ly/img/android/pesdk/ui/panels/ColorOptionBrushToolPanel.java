/*
 * Connects the color option panel to brush state: the current color is read from and written to
 * BrushSettings, and the selectable colors come from UiConfigBrush. Both state objects are fetched
 * once in the constructor, and the panel reports -1 as its history level.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.Keep;

import java.util.ArrayList;

import ui.items.ColorItem2;

import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class ColorOptionBrushToolPanel
  extends ColorOptionToolPanel {
    public final BrushSettings brushSettings;

    public final UiConfigBrush uiConfig;

    @Keep
    public ColorOptionBrushToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        brushSettings = (BrushSettings) stateHandler.getStateOf(BrushSettings.class);
        uiConfig = (UiConfigBrush) stateHandler.getStateOf(UiConfigBrush.class);
    }

    @Override
    public final int getColor() {
        return brushSettings.getBrushColor();
    }

    @Override
    public final ArrayList<ColorItem2> getColorList() {
        // The config's color list is cast to DataSourceArrayList and returned as the list of color
        // items the parent panel expects.
        return (DataSourceArrayList) uiConfig.getColorList();
    }

    @Override
    public final int getHistoryLevel() {
        return -1;
    }

    @Override
    public final void setColor(int paramInt) {
        brushSettings.setBrushColor(paramInt);
    }
}
