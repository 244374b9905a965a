package editorsettings

import app.editor.state.SettingsList
import ly.img.android.Product

/** The photo editor's settings list; [collectKeys] keeps the keys written with it until it is released. */
class DefaultSettingsHolder(collectKeys: Boolean) : SettingsList(Product.PESDK) {
    init {
        this.collectKeys = collectKeys
    }
}
