package states;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

/**
 * The layer stack of the layer list settings, bottom layer first.
 */
public class LayerSettingsList extends ArrayList<AbsLayerSettings> {
}
